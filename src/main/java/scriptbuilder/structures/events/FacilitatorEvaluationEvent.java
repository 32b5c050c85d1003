/*
 * An evaluation event of type FACILITATOR_EVAL_EVENT, written as its expected actions.
 */
package scriptbuilder.structures.events;

public class FacilitatorEvaluationEvent extends EvaluationEvent {

    public FacilitatorEvaluationEvent() {
        super(ScriptEventType.FACILITATOR_EVAL_EVENT);
    }
}
