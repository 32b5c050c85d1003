package event.editor;

import scriptbuilder.structures.events.MaintenanceRadioEvent;

public class MaintenanceRadioPanel extends MessagePanel
{
    public MaintenanceRadioPanel()
    {
        super("Maintenance radio message");
    }

    protected String getMessage()
    {
        return ((MaintenanceRadioEvent)event).message;
    }

    protected void setMessage(String message)
    {
        ((MaintenanceRadioEvent)event).message = message;
    }
}
