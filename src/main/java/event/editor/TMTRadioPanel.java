package event.editor;

import scriptbuilder.structures.events.TMTRadioEvent;

public class TMTRadioPanel extends MessagePanel
{
    public TMTRadioPanel()
    {
        super("TMT radio message");
    }

    protected String getMessage()
    {
        return ((TMTRadioEvent)event).message;
    }

    protected void setMessage(String message)
    {
        ((TMTRadioEvent)event).message = message;
    }
}
