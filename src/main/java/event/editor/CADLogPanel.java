package event.editor;

import scriptbuilder.structures.events.CADEvent;

public class CADLogPanel extends MessagePanel
{
    public CADLogPanel()
    {
        super("CAD log detail");
    }

    protected String getMessage()
    {
        return ((CADEvent)event).detail;
    }

    protected void setMessage(String message)
    {
        ((CADEvent)event).detail = message;
    }
}
