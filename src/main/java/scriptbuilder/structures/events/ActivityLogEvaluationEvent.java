/*
 * An evaluation event of type ACTIVITY_LOG_EVAL_EVENT, written as its expected actions.
 */
package scriptbuilder.structures.events;

public class ActivityLogEvaluationEvent extends EvaluationEvent {

    public ActivityLogEvaluationEvent() {
        super(ScriptEventType.ACTIVITY_LOG_EVAL_EVENT);
    }
}
