package event.editor;

import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * Base of the panels that edit the one text of an event.
 */
public abstract class MessagePanel extends JPanel implements I_ScriptEventEditorPanel
{
    protected I_ScriptEvent event;
    private JTextArea txtMessage;

    protected MessagePanel(String label)
    {
        txtMessage = new JTextArea(12, 40);
        txtMessage.setLineWrap(true);
        txtMessage.setWrapStyleWord(true);
        FormLayout.layout(this, new JComponent[] { new JLabel(label) }, new JComponent[] { new JScrollPane(txtMessage) });
    }

    /** @return the text of the event */
    protected abstract String getMessage();

    /** Puts the text into the event */
    protected abstract void setMessage(String message);

    public void getEventObject(I_ScriptEvent sei)
    {
        event = sei;
        txtMessage.setText(getMessage());
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        if(event != null)
            setMessage(txtMessage.getText());
    }
}
