/*
 * Holds a caller's address, name and phone number and writes them as the Address, Name and
 * PhoneNum attributes on the event's tag, with no child content.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A witness of the incident who calls in.
 */
public class WitnessEvent extends ScriptEvent {

    public String witnessAddress = "";
    public String witnessName = "";
    public String witnessNum = "";

    public WitnessEvent() {
        super(ScriptEventType.WITNESS_EVENT);
    }

    @Override
    public String toXML() {
        return openTag(XMLWriter.attribute("Address", witnessAddress) + XMLWriter.attribute("Name", witnessName)
                + XMLWriter.attribute("PhoneNum", witnessNum)) + closeTag();
    }
}
