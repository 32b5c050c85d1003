package event.editor;

import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import scriptbuilder.structures.events.AudioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class AudioPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private AudioEvent event;
    private JTextField txtPath;
    private JSpinner spinLength;

    /** Creates new form AudioPanel */
    public AudioPanel()
    {
        txtPath = new JTextField();
        spinLength = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        FormLayout.layout(this, new JComponent[] { new JLabel("Audio file"), new JLabel("Length (seconds)") },
                new JComponent[] { txtPath, spinLength });
    }

    public void getEventObject(I_ScriptEvent sei)
    {
        event = (AudioEvent)sei;

        txtPath.setText(event.audioPath);
        spinLength.setValue(event.length);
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
            event.audioPath = txtPath.getText();
            event.audioLength = event.length = (Integer)spinLength.getValue();
        }
    }
}
