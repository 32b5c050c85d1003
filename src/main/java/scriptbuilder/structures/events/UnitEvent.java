/*
 * Holds a unit's active, primary, status and number values as strings and writes them as the
 * Active, Primary, Status and UnitNum attributes on the event's tag, with no child content.
 */
package scriptbuilder.structures.events;

import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A status update of a unit.
 */
public class UnitEvent extends ScriptEvent {

    public String unitActive = "";
    public String unitPrimary = "";
    public String unitStatus = "";
    public String unitNum = "";

    public UnitEvent() {
        super(ScriptEventType.UNIT_EVENT);
    }

    @Override
    public String toXML() {
        return openTag(XMLWriter.attribute("Active", unitActive) + XMLWriter.attribute("Primary", unitPrimary)
                + XMLWriter.attribute("Status", unitStatus) + XMLWriter.attribute("UnitNum", unitNum)) + closeTag();
    }
}
