/*
 * An evaluation event of type RADIO_EVAL_EVENT, written as its expected actions.
 */
package scriptbuilder.structures.events;

public class RadioEvaluationEvent extends EvaluationEvent {

    public RadioEvaluationEvent() {
        super(ScriptEventType.RADIO_EVAL_EVENT);
    }
}
