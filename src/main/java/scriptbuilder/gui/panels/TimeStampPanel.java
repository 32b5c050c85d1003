/*
 * Draws the time labels along a timeline and sizes itself from incident lengths in seconds. One
 * update overload measures the latest end among all script incidents and adds the shared
 * script-builder filler. The other measures a single incident and adds the editor filler of its
 * timeline panel. Both overloads also stretch any incident numbered 100 to cover the full length
 * from zero. paint then writes an h:mm:00 label at every major tick, counting up from offset
 * seconds, under a title chosen by the window type and setAbsolute.
 */
package scriptbuilder.gui.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

import scriptbuilder.gui.IncidentEditorFrame;
import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;

/**
 * Panel that draws the time stamps along a timeline.
 * Sizes itself to fit the longest incident.
 */
public class TimeStampPanel extends JPanel 
{
    /**
     * Time of the first label; only its whole minutes appear in the labels.
     */
    public int  offset           = 0; //seconds
    /**
     * When true, labels use a different color and the title "Script:", which replaces the editor
     * frame's "Incident:".
     */
    private boolean isAbsolute = false;
    /**
     * Length in seconds that sets both the panel width and how far the labels run; each update
     * starts again from TICK_TIMELINE_SMALLEST_LENGTH.
     */
    private int longestLength = ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH;
    
    public void setZoom(float zoom) {
        repaint();
    }

    public void setOffset(int newOffset) {
        this.offset = newOffset;
    }

    public void setAbsolute(boolean abs) {
        this.isAbsolute = abs;
    }

    public void update(SimulationScript script) { // resize the panel to fit the longest incident of the script
        longestLength = ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH;
        // Height grows by one opened-timeline height for each non-null incident, one row per
        // incident.
        int height = 0;
        for  (ScriptIncident incident : script.incidents) {
            if (incident != null) {
                height += ScriptBuilderGuiConstants.TIMELINE_OPENED_HEIGHT;
                // Whenever an incident's end alone is past the current value, the length becomes
                // that end plus the shared script-builder filler.
                if (incident.length + incident.offset > longestLength) {
                    longestLength = incident.length + incident.offset + IncidentTimelinePanel.requestedScriptBuilderFillerTime;
                }
            }
        }
        for (ScriptIncident i : script.incidents) {
            // Any incident numbered 100 is rewritten, not just measured: it is set to start at 0
            // and span longestLength.
            if ( i != null && i.number == 100 ) {
                i.length = longestLength;
                i.offset = 0;
            }
        }
        
        // Width is whole minutes times the tick width, plus the left margin and 50 pixels: 3900
        // seconds give 65 ticks.
        Dimension newSize = new Dimension( longestLength / 60 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK + ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN + 50, height );
        setPreferredSize  ( newSize );
        setSize  ( newSize );
        invalidate();
    }
    
    public void update(ScriptIncident incident, IncidentTimelinePanel timeline) { // resize the panel to fit the incident
        longestLength = ScriptBuilderGuiConstants.TICK_TIMELINE_SMALLEST_LENGTH;
        int height = 0;
        if (incident != null) {
            height += ScriptBuilderGuiConstants.TIMELINE_OPENED_HEIGHT;
            // Same sizing for a single incident, using the editor filler of the given timeline,
            // which must be non-null whenever the incident is.
            if (incident.length + incident.offset + timeline.requestedEditorFillerTime > longestLength) {
                longestLength = incident.length + incident.offset + timeline.requestedEditorFillerTime;
            }
        }
        if ( incident != null && incident.number == 100 ) {
            incident.length = longestLength;
            incident.offset = 0;
        }
        
        Dimension newSize = new Dimension( longestLength / 60 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK + ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN + 50, height );
        setPreferredSize  ( newSize );
        setSize  ( newSize );
        invalidate();
    }
    
    @Override
    public void paint(Graphics g) 
    {
        super.paint(g);
        String title = "";
        Graphics2D g2d  = (Graphics2D) g;
        g2d.setFont           ( ScriptBuilderGuiConstants.TIMELINE_TICK_TIME_FONT );
        g2d.setColor          ( ScriptBuilderGuiConstants.TIMELINE_TICK_COLOR     );
        // Pixel x of the last tick; the label loop stops there.
        int longestLengthPlusMargin = (longestLength / 60 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK + ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN);
        
        int seconds = offset;
        if (getTopLevelAncestor() instanceof IncidentEditorFrame) {
            title = "Incident:";
        }
        if (isAbsolute) { // Script offset
            g2d.setColor(Color.getHSBColor(.5f, .9f, .5f));
            title = "Script:";
        } else {
            g2d.setColor(ScriptBuilderGuiConstants.TIMELINE_TICK_COLOR); // Incident offset
        }
        g2d.drawString(title, 0, 18);
        
        // Steps one major tick at a time from the left margin, and each step adds
        // TICKS_PER_MAJOR_TICK minutes to the label time.
        for (int i = ScriptBuilderGuiConstants.TICK_TIMELINE_LEFT_MARGIN; i <= longestLengthPlusMargin; i += ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK * ScriptBuilderGuiConstants.TICKS_PER_MAJOR_TICK) {
            // Hours are unpadded, minutes zero-padded and seconds always 00, drawn 25 pixels left
            // of the tick: 3900 seconds is 65 minutes, so hour 1 and minute 5, printed as 1:05:00.
            g2d.drawString((seconds / 60 / 60) + ":" + ((seconds / 60 % 60 > 9)? seconds / 60 % 60 : "0" + (seconds / 60 % 60)) + ":00", i-25, 18);
            seconds += ScriptBuilderGuiConstants.TICKS_PER_MAJOR_TICK * 60;
        }
    }
}
