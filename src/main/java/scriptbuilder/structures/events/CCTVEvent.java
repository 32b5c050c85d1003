/*
 * Holds a camera description as message and writes it as a lone CCTV_INFO element, with none of
 * the event's own open and close tags around it.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A camera view described to the student.
 */
public class CCTVEvent extends ScriptEvent {

    public String message = "";

    public CCTVEvent() {
        super(ScriptEventType.CCTV_EVENT);
    }

    @Override
    public String toXML() {
        return XMLWriter.simpleTag(message, ELEMENT.CCTV_INFO);
    }
}
