/*
 * Edits the free-text detail of a CAD log event in a wrapping text area. setEventObject casts the
 * event and shows its detail. uponClose copies the area's text back, unless removeAssociatedEvent
 * has already detached the event and cleared the field.
 */
package event.editor;

import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.CADEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class CADLogPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private CADEvent event;

    /** Creates new form CADLogPanel */
    public CADLogPanel()
    {
        initComponents();
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        // An event of the wrong type throws ClassCastException here.
        event = (CADEvent)sei;

        txtDetail.setText(event.detail);
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Throws NullPointerException if no event was ever set. Clearing the field after removal
        // stops uponClose from writing to the detached event.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        // Skipped after removal, or when no event was set.
        if(event != null)
            event.detail = txtDetail.getText();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        txtDetail = new JTextArea();

        jLabel1.setText("CAD log detail");

        txtDetail.setColumns(40);
        // Wraps at word edges, so long text stays within the 40-column width of the area.
        txtDetail.setLineWrap(true);
        txtDetail.setRows(12);
        txtDetail.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDetail);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label and the scroll pane share one row, and only the pane stretches when the panel
        // widens.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                .addContainerGap())
        );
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
    private JTextArea txtDetail;
    // End of variables declaration

}
