/*
 * Sizes a background panel to the timeline's length and paints evenly spaced tick marks across its
 * width. Each update overload recomputes longestLength in seconds and calls resize, which turns it
 * into a pixel width. paintComponent then draws one tick per step up to the current width, so the
 * number of ticks follows the last update.
 */
package scriptbuilder.gui.panels;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;

/**
 * Panel behind the timelines that draws a line at every minute and a darker
 * one every fifteen minutes. Sizes itself as TimeStampPanel does.
 */
public class TimelineTickPanel extends JPanel
{
    /**
     * Longest end time in seconds, never below the smallest timeline length.
     */
    private int longestLength = ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH;

    public void update(SimulationScript script) { // resize the panel to fit the longest incident of the script
        // Starting again from the minimum lets the panel shrink when incidents are removed or
        // shortened.
        longestLength = ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH;
        int height = 0;
        for (ScriptIncident incident : script.incidents) {
            if (incident != null) {
                // Each non-null slot adds one opened timeline height, whether or not the incident
                // is collapsed.
                height += ScriptBuilderGuiConstants.TIMELINE_OPENED_HEIGHT;
                // An incident ends at its offset plus its length, and the filler time adds room
                // after it.
                longestLength = Math.max(longestLength, incident.length + incident.offset + IncidentTimelinePanel.requestedScriptBuilderFillerTime);
            }
        }
        resize(height);
    }

    public void update(ScriptIncident incident, IncidentTimelinePanel timeline) { // resize the panel to fit the incident
        longestLength = Math.max(ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH,
                incident.length + incident.offset + timeline.requestedEditorFillerTime);
        resize(ScriptBuilderGuiConstants.TIMELINE_OPENED_HEIGHT);
    }

    private void resize(int height) {
        // Integer division counts whole minutes only, so 150 seconds gives 2 ticks of width, plus
        // the left margin and 50 more pixels.
        Dimension newSize = new Dimension(longestLength / 60 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK
                + ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN + 50, height);
        setPreferredSize(newSize);
        // Setting the size as well as the preferred size makes the new width take effect at once,
        // and invalidate marks the layout for redoing.
        setSize(newSize);
        invalidate();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        int tick = 0;
        for (int x = ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN; x <= getWidth(); x += ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK) {
            // The counter starts at 0, so the first tick and every TICKS_PER_MAJOR_TICK-th tick
            // after it use the major colour, and the rest use the minor colour.
            g.setColor(tick % ScriptBuilderGuiConstants.TICKS_PER_MAJOR_TICK == 0
                    ? ScriptBuilderGuiConstants.TIMELINE_TICK_COLOR : ScriptBuilderGuiConstants.MINOR_TICK_COLOR);
            g.fillRect(x, ScriptBuilderGuiConstants.TICK_TOP_MARGIN, ScriptBuilderGuiConstants.TICK_WIDTH, ScriptBuilderGuiConstants.TICK_HEIGHT);
            tick++;
        }
    }
}
