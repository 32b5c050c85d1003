package event.editor;

import java.util.Observer;

import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * A panel of the event editor that edits the fields of one event.
 */
public interface I_ScriptEventEditorPanel extends Observer {

    /**
     * Shows the event's fields; the panel edits this event from now on.
     */
    public void setEventObject(I_ScriptEvent sei);

    /**
     * Takes the edited event out of its time slice.
     */
    public boolean removeAssociatedEvent();

    /**
     * Keeps the edits in the event when the editor closes.
     */
    public void uponClose();
}
