/*
 * Writes a sign evaluation as the event's tag with cmsID and type attributes. Inside come an
 * optional LOCATION, then one CMS_LINE per message line in list order, then the inherited expected
 * actions last.
 */
package scriptbuilder.structures.events;

import java.util.ArrayList;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.XMLWriter;

/**
 * Evaluation of a message the student puts on a changeable message sign.
 */
public class CMSEvaluationEvent extends EvaluationEvent {

    public String cmsID = "";
    public String cmsType = "";
    public String location = "";
    public ArrayList<String> message = new ArrayList<String>();

    public CMSEvaluationEvent() {
        super(ScriptEventType.CMS_EVAL_EVENT);
    }

    @Override
    public String toXML() {
        String output = openTag(XMLWriter.attribute("cmsID", cmsID) + XMLWriter.attribute("type", cmsType));
        // A null or empty location produces no LOCATION element at all, rather than an empty one.
        if (location != null && !location.equals("")) {
            output += XMLWriter.simpleTag(location, ELEMENT.LOCATION);
        }
        for (String line : message) {
            output += XMLWriter.simpleTag(line, ELEMENT.CMS_LINE);
        }
        return output + actionsXML() + closeTag();
    }
}
