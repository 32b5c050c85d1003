/*
 * Holds a TMT radio message and writes it as a lone TMT_RADIO element, without the event's own
 * open and close tags.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A message on the TMT radio.
 */
public class TMTRadioEvent extends ScriptEvent {

    public String message = "";

    public TMTRadioEvent() {
        super(ScriptEventType.TMT_RADIO_EVENT);
    }

    @Override
    public String toXML() {
        return XMLWriter.simpleTag(message, ELEMENT.TMT_RADIO);
    }
}
