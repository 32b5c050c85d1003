/*
 * Draws an incident as a bar in the incident's colour and then a marker for each of its time
 * slices. The two methods differ only in whether slices are drawn in script builder style or with
 * the collapsed option passed through.
 */
package scriptbuilder.gui.drawers;

import java.awt.Graphics2D;

import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.TimeSlice;

public class IncidentTimelineDrawer {        
    public static void DrawScriptBuilderTimeline(Graphics2D g2d, ScriptIncident incident) {
        
        g2d.setColor( incident.color );
        // Offset and length are in seconds and become one tick per minute by integer division, so
        // an offset of 150 starts the bar at tick 2 and a length of 59 gives zero width.
        g2d.fillRect(incident.offset/60*ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK, 
                ScriptBuilderGuiConstants.TIMELINE_TOP_MARGIN, 
                incident.length/60*ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK, ScriptBuilderGuiConstants.TIMELINE_HEIGHT);
               
        for (TimeSlice slice : incident.getSlices()) {
            TimeSliceDrawer.DrawScriptBuilderTimeSlice(g2d, slice);
        }
    } 
    
    public static void DrawIncidentTimeline(Graphics2D g2d, ScriptIncident incident, boolean collapsed) {

        g2d.setColor( incident.color );
        g2d.fillRect(incident.offset/60*ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK, 
                ScriptBuilderGuiConstants.TIMELINE_TOP_MARGIN, 
                incident.length/60*ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK, ScriptBuilderGuiConstants.TIMELINE_HEIGHT);
               
        for (TimeSlice slice : incident.getSlices()) {
            TimeSliceDrawer.DrawTimeSlice(g2d, slice, collapsed);
        }
    }
}
