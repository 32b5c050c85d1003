/*
 * Draws a time slice as a marker icon read once from Event.png. In the expanded view it also draws
 * a column of the slice's event icons through EventIconDrawer.
 */
package scriptbuilder.gui.drawers;

import images.Images;

import java.awt.Graphics2D;
import java.awt.Image;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.TimeSlice;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * TimeSliceDrawer - Renders an individual timeslice marker on a timeline
 */
public class TimeSliceDrawer {

    /**
     * Cached after the first successful read; a failed read is logged and retried on the next
     * call.
     */
    private static Image sliceEventImage = null;

    private static Image getSliceEventImage() {
        if (sliceEventImage == null) {
            try {
                sliceEventImage = ImageIO.read(Images.getImage("Event.png"));
            } catch (IOException ex) {
                Logger.getLogger(EventIconDrawer.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return sliceEventImage;
    }
    public static int zoom = 20;

    /**
     * DrawTimeSlice - Renders the marker of the specified timeslice and, unless
     * collapsed, the icons of up to ten of its events below it.
     */
    public static void DrawTimeSlice(Graphics2D g2d, TimeSlice slice, boolean collapsed) {
        // Slices with no events draw nothing at all, not even the marker.
        if (slice.events.size() == 0) {
            return;
        }
        
        // Shifted 10 pixels left of the slice's x, the same shift the event icons below use, so
        // the column lines up under the marker.
        g2d.drawImage(getSliceEventImage(), slice.getX() - 10, ScriptBuilderGuiConstants.TIMELINE_EVENT_ICON_MARGIN, null);

        if (!collapsed) {
            // Stops at the smaller of the event count and the icon limit, so extra events get no
            // icon; icon i sits i steps below the first, e.g. the third event at the top margin
            // plus two steps.
            for (int i = 0; i < slice.events.size() && i < ScriptBuilderGuiConstants.MAX_NUMBER_OF_SCRIPT_EVENT_ICON; i++) {
                I_ScriptEvent event = slice.events.get(i);
                EventIconDrawer.DrawEventIcon(g2d, event, slice.getX()-10, ScriptBuilderGuiConstants.SCRIPT_EVENT_ICON_TOP_MARGIN + i * ScriptBuilderGuiConstants.SCRIPT_EVENT_ICON_STEP);
            }
        }

    }

    public static void DrawScriptBuilderTimeSlice(Graphics2D g2d, TimeSlice slice) {
        if (slice.events.size() == 0) {
            return;
        }
        
        g2d.drawImage(getSliceEventImage(), slice.getX() - 10, ScriptBuilderGuiConstants.TIMELINE_EVENT_ICON_MARGIN, null);
    }
}
