/*
 * Edits a CMS evaluation event: its sign ID, type and location, a multi-line message and the
 * expected actions. setEventObject shows the three single fields as they are. It turns the two
 * string lists into text, one entry per line, with GenericEvaluationPanel.joinLines. uponClose
 * reverses this: it writes the fields back and refills both lists in place with splitLines, which
 * trims each line and drops blank ones. removeAssociatedEvent detaches the event and clears the
 * field, so uponClose then leaves it alone.
 */
package event.editor;

import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.CMSEvaluationEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class CMSEvaluationPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private CMSEvaluationEvent event;

    /** Creates new form CMSEvaluationPanel */
    public CMSEvaluationPanel()
    {
        initComponents();
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        // Throws ClassCastException for any other event type.
        event = (CMSEvaluationEvent)sei;

        txtSignID.setText(event.cmsID);
        txtType.setText(event.cmsType);
        txtLocation.setText(event.location);
        // Each message entry becomes one text line ending in a newline. For example, SLOW and
        // ACCIDENT AHEAD show as two lines with a newline after each.
        txtMessage.setText(GenericEvaluationPanel.joinLines(event.message));
        txtActions.setText(GenericEvaluationPanel.joinLines(event.expectedActions));
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // With no event set, this throws NullPointerException. The field is cleared so that a
        // later uponClose writes nothing to the removed event.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        // Null after removal, or when no event was set; nothing is written then.
        if(event != null)
        {
            event.cmsID = txtSignID.getText();
            event.cmsType = txtType.getText();
            event.location = txtLocation.getText();
            // The existing message list is cleared and refilled, not replaced, so the event keeps
            // the same list object. Text of " A ", a blank line and "B" is stored as the two
            // entries A and B.
            GenericEvaluationPanel.splitLines(txtMessage.getText(), event.message);
            // Blank action lines are left out the same way, and the surrounding spaces of each
            // action are trimmed.
            GenericEvaluationPanel.splitLines(txtActions.getText(), event.expectedActions);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        txtSignID = new JTextField();
        jLabel2 = new JLabel();
        txtType = new JTextField();
        jLabel3 = new JLabel();
        txtLocation = new JTextField();
        jLabel4 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtMessage = new JTextArea();
        jLabel5 = new JLabel();
        jScrollPane2 = new JScrollPane();
        txtActions = new JTextArea();

        jLabel1.setText("Sign ID");

        jLabel2.setText("Type");

        jLabel3.setText("Location");

        jLabel4.setText("Message (one line a line)");

        txtMessage.setColumns(40);
        // Four visible rows for the message and eight for the actions. Both areas scroll when the
        // text is longer.
        txtMessage.setRows(4);
        jScrollPane1.setViewportView(txtMessage);

        jLabel5.setText("Expected actions (one a line)");

        txtActions.setColumns(40);
        txtActions.setRows(8);
        jScrollPane2.setViewportView(txtActions);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The five labels share one column. The fields and both scroll panes share a second column
        // that stretches with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabel2)
                    .add(jLabel3)
                    .add(jLabel4)
                    .add(jLabel5))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(txtSignID, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(txtType, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(txtLocation, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Only the two scroll panes may grow vertically, from preferred heights of 90 and 170
        // pixels. The single-line fields keep their preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtSignID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(txtType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(txtLocation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel4)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel5)
                    .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                .addContainerGap())
        );
    }

    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextArea txtActions;
    private JTextField txtLocation;
    private JTextArea txtMessage;
    private JTextField txtSignID;
    private JTextField txtType;
    // End of variables declaration

}
