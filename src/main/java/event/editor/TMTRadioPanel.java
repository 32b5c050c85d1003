/*
 * Edits the message of one TMT radio event in a word-wrapped text area. setEventObject takes the
 * event and copies its message into the area, and uponClose copies the area's text back, so edits
 * reach the event only when the panel closes. removeAssociatedEvent detaches the event from its
 * time slice and drops the panel's reference, after which uponClose writes nothing back.
 */
package event.editor;

import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.TMTRadioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class TMTRadioPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private TMTRadioEvent event;

    /** Creates new form TMTRadioPanel */
    public TMTRadioPanel()
    {
        initComponents();
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        // The cast throws ClassCastException if an event of another kind is passed in.
        event = (TMTRadioEvent)sei;

        txtMessage.setText(event.message);
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Takes the event out of the time slice that holds it, if there is one.
        event.removeThis();
        // Clearing the field makes uponClose skip the write-back, so the removed event is not
        // changed afterwards.
        event = null;
        return true;
    }

    public void uponClose()
    {
        // The field is null after removal or if no event was ever set, and then the typed text is
        // dropped.
        if(event != null)
            event.message = txtMessage.getText();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtMessage = new JTextArea();

        jLabel1.setText("TMT radio message");

        // Forty columns and twelve rows give the area its preferred size inside the scroll pane.
        txtMessage.setColumns(40);
        // Wrapping at word boundaries lets long messages fit the width without horizontal
        // scrolling.
        txtMessage.setLineWrap(true);
        txtMessage.setRows(12);
        txtMessage.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtMessage);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label and scroll pane sit side by side, and the scroll pane is 396 pixels wide by
        // default and takes any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Both components share one top-aligned row, and the scroll pane is 310 pixels high by
        // default and grows with the panel.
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
    private JTextArea txtMessage;
    // End of variables declaration

}
