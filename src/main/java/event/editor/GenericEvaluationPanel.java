/*
 * Edits only the expected actions of an evaluation event, shown in a text area with one action per
 * line. The class also holds the two static helpers that turn a string list into such text and
 * back, and CMSEvaluationPanel uses them too. Edits are copied into the event's list in uponClose,
 * not as they are typed.
 */
package event.editor;

import java.util.ArrayList;
import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.EvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

/**
 * Edits the expected actions of an ATMS, Activity Log, CAD, Facilitator or Radio evaluation.
 */
public class GenericEvaluationPanel extends JPanel implements I_ScriptEventEditorPanel
{
    /**
     * Any event whose class is EvaluationEvent or extends it passes the cast in setEventObject.
     */
    private EvaluationEvent event;

    /** Creates new form GenericEvaluationPanel */
    public GenericEvaluationPanel()
    {
        initComponents();
    }

    /** @return the lines, one under the other */
    static String joinLines(ArrayList<String> lines)
    {
        // Every line, the last one included, ends in a newline. For example, a and b give "a",
        // newline, "b", newline, and an empty list gives an empty string.
        String text = "";
        for(String line : lines)
            text += line + "\n";
        return text;
    }

    /** Puts the text's lines that are not blank into the list */
    static void splitLines(String text, ArrayList<String> lines)
    {
        // The list is emptied first, so it ends up with exactly the non-blank lines of the text.
        // Empty text leaves the list empty.
        lines.clear();
        for(String line : text.split("\n"))
        {
            // A line of only spaces counts as blank. Trimming also removes a carriage return
            // before a newline, so text with either line ending yields the same entries.
            if(!line.trim().equals(""))
                lines.add(line.trim());
        }
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        event = (EvaluationEvent)sei;

        // Throws ClassCastException above if the event is not an EvaluationEvent.
        txtActions.setText(joinLines(event.expectedActions));
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Needs an event set first, or it throws NullPointerException. Clearing the field makes
        // uponClose skip the removed event.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        // After removal, the text area's contents are discarded.
        if(event != null)
            splitLines(txtActions.getText(), event.expectedActions);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtActions = new JTextArea();

        jLabel1.setText("Expected actions (one a line)");

        txtActions.setColumns(40);
        txtActions.setRows(12);
        jScrollPane1.setViewportView(txtActions);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The scroll pane is preferred at 310 pixels high and grows with the panel next to the
        // fixed-height label.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE))
                .addContainerGap())
        );
    }

    // Variables declaration
    private JLabel jLabel1;
    private JScrollPane jScrollPane1;
    private JTextArea txtActions;
    // End of variables declaration

}
