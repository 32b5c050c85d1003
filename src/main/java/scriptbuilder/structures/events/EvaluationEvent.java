package scriptbuilder.structures.events;

import java.util.ArrayList;

import scriptbuilder.structures.ELEMENT;
import scriptbuilder.structures.ScriptEvent;
import scriptbuilder.structures.XMLWriter;

/**
 * Base of the evaluation events: the actions the student is expected to take.
 */
public abstract class EvaluationEvent extends ScriptEvent implements I_EvaluationEvent {

    /**
     * Written in the order added, one EXPECTED_ACTION element each.
     */
    public ArrayList<String> expectedActions = new ArrayList<String>();

    protected EvaluationEvent(ScriptEventType type) {
        super(type);
    }

    @Override
    public void addAction(String action) {
        expectedActions.add(action);
    }

    /**
     * @return the expected actions as elements
     */
    protected String actionsXML() {
        // Gives "" when there are no actions, so subclasses can append it unconditionally.
        String output = "";
        for (String action : expectedActions) {
            output += XMLWriter.simpleTag(action, ELEMENT.EXPECTED_ACTION);
        }
        return output;
    }

    @Override
    public String toXML() {
        // Used by the evaluation events with no fields of their own.
        return openTag("") + actionsXML() + closeTag();
    }
}
