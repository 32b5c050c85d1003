package event.editor;

import java.util.ArrayList;
import java.util.Observable;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import scriptbuilder.structures.events.EvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * Edits the expected actions of an ATMS, Activity Log, CAD, Facilitator or Radio evaluation.
 */
public class GenericEvaluationPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private EvaluationEvent event;
    private JTextArea txtActions;

    /** Creates new form GenericEvaluationPanel */
    public GenericEvaluationPanel()
    {
        txtActions = new JTextArea(12, 40);
        FormLayout.layout(this, new JComponent[] { new JLabel("Expected actions (one a line)") },
                new JComponent[] { new JScrollPane(txtActions) });
    }

    /** @return the lines, one under the other */
    static String joinLines(ArrayList<String> lines)
    {
        String text = "";
        for(String line : lines)
            text += line + "\n";
        return text;
    }

    /** Puts the text's lines that are not blank into the list */
    static void splitLines(String text, ArrayList<String> lines)
    {
        lines.clear();
        for(String line : text.split("\n"))
        {
            if(!line.trim().equals(""))
                lines.add(line.trim());
        }
    }

    public void getEventObject(I_ScriptEvent sei)
    {
        event = (EvaluationEvent)sei;
        txtActions.setText(joinLines(event.expectedActions));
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
            splitLines(txtActions.getText(), event.expectedActions);
    }
}
