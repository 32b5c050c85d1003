/*
 * Holds a tow call's beat, company, confirmation number and public number and writes them as four
 * attributes, Beat, Company, ConfNum and PubNum in that order, on the event's tag with no child
 * content.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A tow truck called to the incident.
 */
public class TowEvent extends ScriptEvent {

    public String towBeat = "";
    public String towCompany = "";
    public String towConfNum = "";
    public String towPubNum = "";

    public TowEvent() {
        super(ScriptEventType.TOW_EVENT);
    }

    @Override
    public String toXML() {
        return openTag(XMLWriter.attribute("Beat", towBeat) + XMLWriter.attribute("Company", towCompany)
                + XMLWriter.attribute("ConfNum", towConfNum) + XMLWriter.attribute("PubNum", towPubNum)) + closeTag();
    }
}
