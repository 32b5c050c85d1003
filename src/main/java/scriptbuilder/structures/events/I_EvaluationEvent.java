package scriptbuilder.structures.events;

/**
 * An event that evaluates the student against expected actions.
 */
public interface I_EvaluationEvent extends I_ScriptEvent {

    /**
     * Adds one expected action after those already held.
     */
    public void addAction(String action);
}
