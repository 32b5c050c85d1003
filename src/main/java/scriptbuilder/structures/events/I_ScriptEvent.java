package scriptbuilder.structures.events;

import scriptbuilder.structures.I_XML_Writable;
import scriptbuilder.structures.ScriptEvent;

/**
 * An event of an incident's timeline.
 */
public interface I_ScriptEvent extends I_XML_Writable {

    /**
     * Each event class shown passes a fixed type to its constructor.
     */
    public ScriptEvent.ScriptEventType getScriptEventType();

    /**
     * Takes the event out of its time slice.
     */
    public void removeThis();
}
