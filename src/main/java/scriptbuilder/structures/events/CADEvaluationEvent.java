/*
 * An evaluation event of type CAD_EVAL_EVENT, written as its expected actions.
 */
package scriptbuilder.structures.events;

public class CADEvaluationEvent extends EvaluationEvent {

    public CADEvaluationEvent() {
        super(ScriptEventType.CAD_EVAL_EVENT);
    }
}
