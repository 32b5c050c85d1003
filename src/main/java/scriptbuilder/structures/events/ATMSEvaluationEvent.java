/*
 * An evaluation event of type ATMS_EVAL_EVENT, written as its expected actions.
 */
package scriptbuilder.structures.events;

public class ATMSEvaluationEvent extends EvaluationEvent {

    public ATMSEvaluationEvent() {
        super(ScriptEventType.ATMS_EVAL_EVENT);
    }
}
