/*
 * Writes a traffic simulation update as the event's tag with a LocationID attribute. Inside come
 * Status and Incident_type elements, which are written even when empty, then one Lane_number
 * element per lane in list order.
 */
package scriptbuilder.structures.events;

import java.util.ArrayList;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * An update of the Paramics traffic simulation at a location.
 */
public class ParamicsEvent extends ScriptEvent {

    public String locationID = "";
    public String status = "";
    public String type = "";
    public ArrayList<Integer> laneNums = new ArrayList<Integer>();

    public ParamicsEvent() {
        super(ScriptEventType.PARAMICS_EVENT);
    }

    @Override
    public String toXML() {
        String output = openTag(XMLWriter.attribute("LocationID", locationID))
                + XMLWriter.simpleTag(status, ELEMENT.Status) + XMLWriter.simpleTag(type, ELEMENT.Incident_type);
        for (Integer lane : laneNums) {
            // Each lane number is written as its decimal text, so the list [2, 3] gives two
            // Lane_number elements, "2" then "3"; a null entry would throw NullPointerException.
            output += XMLWriter.simpleTag(lane.toString(), ELEMENT.Lane_number);
        }
        return output + closeTag();
    }
}
