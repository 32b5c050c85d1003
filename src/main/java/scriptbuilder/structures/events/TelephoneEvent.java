/*
 * Holds a call as two parallel lists, where roles.get(i) says who speaks lines.get(i). It writes
 * each line in order inside the event's tags, either as a STUDENT element or as an INSTRUCTOR
 * element carrying the role.
 */
package scriptbuilder.structures.events;

import java.util.ArrayList;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * A telephone call: the lines of the instructor, in a role, and of the student.
 */
public class TelephoneEvent extends ScriptEvent {

    public ArrayList<String> roles = new ArrayList<String>();
    public ArrayList<String> lines = new ArrayList<String>();

    public TelephoneEvent() {
        super(ScriptEventType.TELEPHONE_EVENT);
    }

    @Override
    public String toXML() {
        String output = openTag("");
        for (int i = 0; i < lines.size(); i++) {
            // The match is exact and case-sensitive: role "Student" gives an element with no
            // attribute, while "student" or any other role becomes INSTRUCTOR with Role set to it.
            // A null role throws NullPointerException.
            if (roles.get(i).equals("Student")) {
                output += XMLWriter.simpleTag(lines.get(i), ELEMENT.STUDENT);
            } else {
                output += XMLWriter.tag(ELEMENT.INSTRUCTOR, XMLWriter.attribute("Role", roles.get(i)), lines.get(i));
            }
        }
        return output + closeTag();
    }
}
