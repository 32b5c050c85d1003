/*
 * Holds a CHP radio exchange as a recording file plus two parallel lists, in which roles.get(i) is
 * the speaker of lines.get(i). The XML is the event's tag with a RadioFile attribute, wrapping one
 * LINE element per line, in list order, each with its Role attribute.
 */
package scriptbuilder.structures.events;

import java.util.ArrayList;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * An exchange on the CHP radio: a recording and the lines spoken, each with its role.
 */
public class CHPRadioEvent extends ScriptEvent {

    public String radioFile = "";
    public ArrayList<String> roles = new ArrayList<String>();
    public ArrayList<String> lines = new ArrayList<String>();

    public CHPRadioEvent() {
        super(ScriptEventType.CHP_RADIO_EVENT);
    }

    @Override
    public String toXML() {
        String output = openTag(XMLWriter.attribute("RadioFile", radioFile));
        // The loop runs over lines, so roles must hold at least as many entries or get throws
        // IndexOutOfBoundsException; roles beyond the last line are not written.
        for (int i = 0; i < lines.size(); i++) {
            output += XMLWriter.tag(ELEMENT.LINE, XMLWriter.attribute("Role", roles.get(i)), lines.get(i));
        }
        return output + closeTag();
    }
}
