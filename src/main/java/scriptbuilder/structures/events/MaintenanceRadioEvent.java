/*
 * Holds a maintenance radio message and writes it as a lone MAINTENANCE_RADIO element, with none
 * of the event's own open and close tags around it.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A message on the maintenance radio.
 */
public class MaintenanceRadioEvent extends ScriptEvent {

    public String message = "";

    public MaintenanceRadioEvent() {
        super(ScriptEventType.MAINTENANCE_RADIO_EVENT);
    }

    @Override
    public String toXML() {
        return XMLWriter.simpleTag(message, ELEMENT.MAINTENANCE_RADIO);
    }
}
