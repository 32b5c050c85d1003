/*
 * Holds one CAD log entry as its detail text and writes it as a DETAIL element inside the event's
 * own open and close tags, which carry no attributes.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * An entry of the CAD log.
 */
public class CADEvent extends ScriptEvent {

    public String detail = "";
    public boolean hasSubEvents;

    public CADEvent() {
        super(ScriptEventType.CAD_EVENT);
    }

    @Override
    public String toXML() {
        return openTag("") + XMLWriter.simpleTag(detail, ELEMENT.DETAIL) + closeTag();
    }
}
