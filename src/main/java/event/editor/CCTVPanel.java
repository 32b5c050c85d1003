package event.editor;

import scriptbuilder.structures.events.CCTVEvent;

public class CCTVPanel extends MessagePanel
{
    public CCTVPanel()
    {
        super("CCTV message");
    }

    protected String getMessage()
    {
        return ((CCTVEvent)event).message;
    }

    protected void setMessage(String message)
    {
        ((CCTVEvent)event).message = message;
    }
}
