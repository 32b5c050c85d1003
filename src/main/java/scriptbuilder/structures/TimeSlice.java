package scriptbuilder.structures;

import java.util.ArrayList;

import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * The events of an incident at one second of the timeline.
 */
public class TimeSlice {

    /**
     * Kept in the order added; the n-th icon below the margin stands for the n-th event.
     */
    public ArrayList<I_ScriptEvent> events;

    /** The incident this slice belongs to */
    ScriptIncident incident;

    /** Seconds on the timeline, the incident's offset included */
    int time;

    /** CAD data of the script event at this time, or null */
    CadData cadData;

    TimeSlice(ScriptIncident incident, int time) {
        this.incident = incident;
        this.time = time;
        this.events = new ArrayList<I_ScriptEvent>();
    }

    public int getTime() {
        return time;
    }

    /**
     * @return the horizontal position of this slice at the current zoom
     */
    public int getX() {
        // Divides before multiplying, so all seconds of a minute share that minute's tick: 150 s
        // is minute 2, at 2 * PIXEL_WIDTH_PER_HORIZONTAL_TICK.
        return time / 60 * ScriptBuilderGuiConstants.PIXEL_WIDTH_PER_HORIZONTAL_TICK;
    }

    /**
     * @return whether the slice holds neither events nor CAD data
     */
    boolean isEmpty() {
        return events.isEmpty() && cadData == null;
    }

    /**
     * The event must be a ScriptEvent: it gets a link back to this slice, and the incident counts
     * it.
     */
    public void addEvent(I_ScriptEvent event) {
        events.add(event);
        ((ScriptEvent) event).slice = this;
        incident.eventCount++;
        incident.cover(time);
    }

    void removeEvent(ScriptEvent event) {
        // The count drops only when the event was in this slice, so a second removal leaves it
        // alone; the back-link is cleared either way.
        if (events.remove(event)) {
            incident.eventCount--;
        }
        event.slice = null;
    }

    /**
     * @param y height on the timeline panel
     * @return the name of the event whose icon is drawn at that height, or null
     */
    public String getToolTipText(int y) {
        int top = ScriptBuilderGuiConstants.SCRIPT_EVENT_ICON_TOP_MARGIN;
        int index = (y - top) / ScriptBuilderGuiConstants.SCRIPT_EVENT_ICON_STEP;
        // Integer division truncates toward zero, so without the y < top test a y just above the
        // margin would give index 0.
        if (y < top || index >= events.size() || index >= ScriptBuilderGuiConstants.MAX_NUMBER_OF_SCRIPT_EVENT_ICON) {
            return null;
        }
        return events.get(index).toString();
    }
}
