package scriptbuilder.structures;

import java.awt.Color;
import java.io.File;
import java.util.Collection;
import java.util.TreeMap;
import java.util.TreeSet;

import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * An incident of a script: its details and the timeline of its events.
 * The timeline maps each second, from 0 to the incident's last event, to its
 * time slice; times count from the start of the script, the offset included.
 */
public class ScriptIncident implements I_XML_Writable {

    /** Sent to the script's observers when the pointer moves onto a slice */
    public static class SliceChangedEvent {
        public final TimeSlice slice;

        public SliceChangedEvent(TimeSlice slice) {
            this.slice = slice;
        }
    }

    /** Sent to the script's observers when an incident gets the focus */
    public static class IncidentFocusedEvent {
        public final ScriptIncident incident;

        public IncidentFocusedEvent(ScriptIncident incident) {
            this.incident = incident;
        }
    }

    /**
     * Also chooses the default colour and is written as the LogNum attribute. SimulationScript
     * refuses a second incident with the same number.
     */
    public int number;
    public String name;
    public String description;
    public Color color;
    /** Start of the incident, in seconds from the start of the script */
    public int offset;
    /** Seconds from the offset to the end of the incident */
    public int length;
    public boolean collapsed;
    public int eventCount;
    /**
     * Keyed by time from the script start. The keys run without gaps from 0 to the last slice,
     * which sliceAt relies on.
     */
    public TreeMap<Integer, TimeSlice> slices;

    /** The script this incident is in */
    SimulationScript script;

    public ScriptIncident(Color color, int number, String name, String description, SimulationScript script) {
        this(color, number, name, description, script, 0);
    }

    public ScriptIncident(int number, String name, String description, SimulationScript script) {
        // For example, number 12 takes incidentColors[2].
        this(SimulationScript.incidentColors[Math.abs(number) % SimulationScript.incidentColors.length],
                number, name, description, script, 0);
    }

    /**
     * @param offset time of the incident's first event
     */
    public ScriptIncident(Color color, int number, String name, String description, SimulationScript script, int offset) {
        this.color = color;
        this.number = number;
        this.name = name;
        this.description = description;
        this.script = script;
        this.offset = offset;
        this.slices = new TreeMap<Integer, TimeSlice>();
    }

    /**
     * Puts the event into the slice at the time, creating the slices up to it.
     */
    public void addNewEvent(I_ScriptEvent event, int time) {
        sliceAt(time).addEvent(event);
    }

    /**
     * @return the slice at the time, after creating the slices up to it
     */
    private TimeSlice sliceAt(int time) {
        // This assumes the keys are exactly 0..size-1, so filling from size creates only the
        // missing slices. A time below size reuses the existing slice; a negative time finds none
        // and returns null.
        for (int t = slices.size(); t <= time; t++) {
            slices.put(t, new TimeSlice(this, t));
        }
        return slices.get(time);
    }

    /**
     * Stretches offset and length to take in an event at the time.
     */
    void cover(int time) {
        // With offset 100 and length 50, time 80 gives offset 80 and length 70. With offset 100
        // and length 50, time 200 gives length 100.
        if (time < offset) {
            length += offset - time;
            offset = time;
        }
        length = Math.max(length, time - offset);
    }

    /**
     * Moves one event of the slice at one time to another time.
     *
     * @return whether it moved
     */
    public boolean changeEventStart(I_ScriptEvent event, int from, int to) {
        TimeSlice slice = slices.get(from);
        // A move to the same time, to a negative time, from a time with no slice, or of an event
        // not in that slice changes nothing.
        if (from == to || to < 0 || slice == null || !slice.events.contains(event)) {
            return false;
        }
        // Removal goes through the event's own slice reference, then the event is added anew at
        // the target time.
        event.removeThis();
        addNewEvent(event, to);
        return true;
    }

    /**
     * Moves the incident, its slices, their events and CAD data, so that it
     * starts at the new offset.
     */
    public void setOffset(int newOffset) {
        // Empty slices are dropped and each kept slice shifts by the difference. Moving offset 30
        // to 50 puts a slice at 40 at 60.
        int shift = newOffset - offset;
        TreeMap<Integer, TimeSlice> moved = new TreeMap<Integer, TimeSlice>();
        for (TimeSlice slice : slices.values()) {
            if (!slice.isEmpty()) {
                slice.time += shift;
                slice.incident = this;
                moved.put(slice.time, slice);
            }
        }
        offset = newOffset;
        slices = moved;
        if (!moved.isEmpty()) {
            // Refills empty slices from 0 to the last key, so the keys run without gaps again, as
            // sliceAt expects.
            for (int t = 0; t < moved.lastKey(); t++) {
                if (!moved.containsKey(t)) {
                    moved.put(t, new TimeSlice(this, t));
                }
            }
        }
    }

    /**
     * @return the slices in time order
     */
    public Collection<TimeSlice> getSlices() {
        // A live view of the map; later changes show through it.
        return slices.values();
    }

    /**
     * Keeps the CAD data of a script event in the slice at its time, for saving.
     */
    public void insertCadData(int time, CadData cad) {
        // Replaces any CAD data already kept at that time.
        sliceAt(time).cadData = cad;
    }

    /**
     * Tells the script's observers that this incident has the focus.
     */
    public void setIncidentActive() {
        script.notifyChange(new IncidentFocusedEvent(this));
    }

    /**
     * Tells the script's observers that the slice at the time is the current one.
     */
    public void setSliceActive(int time) {
        // A time with no slice sends an event that holds null.
        script.notifyChange(new SliceChangedEvent(slices.get(time)));
    }

    /**
     * Writes this incident alone as a script file.
     */
    public void saveIncidentToFile(File file) {
        SimulationScript.write(file, XMLWriter.openTag(ELEMENT.TMC_SCRIPT.tag) + toXML() + XMLWriter.closeTag(ELEMENT.TMC_SCRIPT.tag));
    }

    /**
     * One script event for each time with events or CAD data; the first, at
     * the offset, also holds the incident's colour and description.
     */
    @Override
    public String toXML() {
        // The offset is always included, so the colour and description are written even with no
        // events. The TreeSet gives ascending times without duplicates.
        TreeSet<Integer> times = new TreeSet<Integer>();
        times.add(offset);
        for (TimeSlice slice : slices.values()) {
            if (!slice.isEmpty()) {
                times.add(slice.time);
            }
        }
        String output = "";
        for (Integer time : times) {
            TimeSlice slice = slices.get(time);
            // Within one script event, CAD data comes before the events.
            String body = (slice == null || slice.cadData == null) ? "" : slice.cadData.toXML();
            if (slice != null) {
                for (I_ScriptEvent event : slice.events) {
                    body += event.toXML();
                }
            }
            if (time == offset) {
                // Only the first script event carries the colour and the description, placed ahead
                // of its other content.
                body = "<" + ELEMENT.COLOR.tag + XMLWriter.attribute("r", color.getRed()) + XMLWriter.attribute("g", color.getGreen())
                        + XMLWriter.attribute("b", color.getBlue()) + "/>\n"
                        + XMLWriter.openTag(ELEMENT.GENERAL_INFO.tag) + XMLWriter.simpleTag(description, ELEMENT.TEXT)
                        + XMLWriter.closeTag(ELEMENT.GENERAL_INFO.tag) + body;
            }
            // A time whose slice gives nothing to write is skipped.
            if (!body.equals("")) {
                output += XMLWriter.openTag(ELEMENT.SCRIPT_EVENT.tag)
                        + XMLWriter.simpleTag(XMLWriter.time(time), ELEMENT.TIME_INDEX)
                        + XMLWriter.tag(ELEMENT.INCIDENT, XMLWriter.attribute("LogNum", number), name)
                        + body + XMLWriter.closeTag(ELEMENT.SCRIPT_EVENT.tag);
            }
        }
        return output;
    }

    @Override
    public String toString() {
        return number + ": " + name;
    }
}
