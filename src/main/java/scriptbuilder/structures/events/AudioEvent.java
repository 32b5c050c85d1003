package scriptbuilder.structures.events;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * An audio file played to the student.
 */
public class AudioEvent extends ScriptEvent {

    public String audioPath = "";
    /** Length in seconds, as read from the file */
    public int audioLength;
    /** Length in seconds */
    public int length;

    public AudioEvent() {
        super(ScriptEventType.AUDIO_EVENT);
    }

    @Override
    public String toXML() {
        // Only length and path are written, as attributes of an empty element; audioLength stays
        // out of the file.
        return openTag(XMLWriter.attribute("Length", length) + XMLWriter.attribute("Path", audioPath)) + closeTag();
    }
}
