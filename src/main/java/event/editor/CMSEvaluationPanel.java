package event.editor;

import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import scriptbuilder.structures.events.CMSEvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class CMSEvaluationPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private CMSEvaluationEvent event;
    private JTextField txtSignID;
    private JTextField txtType;
    private JTextField txtLocation;
    private JTextArea txtMessage;
    private JTextArea txtActions;

    /** Creates new form CMSEvaluationPanel */
    public CMSEvaluationPanel()
    {
        txtSignID = new JTextField();
        txtType = new JTextField();
        txtLocation = new JTextField();
        txtMessage = new JTextArea(4, 40);
        txtActions = new JTextArea(8, 40);
        FormLayout.layout(this,
                new JComponent[] { new JLabel("Sign ID"), new JLabel("Type"), new JLabel("Location"),
                    new JLabel("Message (one line a line)"), new JLabel("Expected actions (one a line)") },
                new JComponent[] { txtSignID, txtType, txtLocation, new JScrollPane(txtMessage), new JScrollPane(txtActions) });
    }

    public void getEventObject(I_ScriptEvent sei)
    {
        event = (CMSEvaluationEvent)sei;

        txtSignID.setText(event.cmsID);
        txtType.setText(event.cmsType);
        txtLocation.setText(event.location);
        txtMessage.setText(GenericEvaluationPanel.joinLines(event.message));
        txtActions.setText(GenericEvaluationPanel.joinLines(event.expectedActions));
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
        {
            event.cmsID = txtSignID.getText();
            event.cmsType = txtType.getText();
            event.location = txtLocation.getText();
            GenericEvaluationPanel.splitLines(txtMessage.getText(), event.message);
            GenericEvaluationPanel.splitLines(txtActions.getText(), event.expectedActions);
        }
    }
}
