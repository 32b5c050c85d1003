/*
 * Edits a CHP radio event: the radio file name, plus a dialog of role and line pairs shown in a
 * table. The constructor builds the table through GenericTable, with one add button mapped to a
 * role and one delete button. setEventObject fills the table from the event's parallel roles and
 * lines lists. It then adds listeners that keep those lists in step with the table: the add button
 * appends a role and an empty line, and edits or deletions of rows are copied by index. The radio
 * file is written back only in uponClose.
 */
package event.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class CHPRadioPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private CHPRadioEvent event;
    private JTable dialogTable;
    /**
     * Maps the add button to the role that GenericTable's listener gives a new row. That listener
     * reads the map when the button is pressed, and the listener added in setEventObject refreshes
     * the entry from txtRole.
     */
    HashMap<JButton, String> buttonMap;

    /** Creates new form CHPRadioPanel */
    public CHPRadioPanel()
    {
        initComponents();

        buttonMap = new HashMap<JButton, String>();
        // At this point txtRole still holds the default text set in initComponents.
        buttonMap.put(addLineButton, txtRole.getText());
        // initComponents must run first so that the scroll pane and both buttons exist.
        dialogTable = GenericTable.genericizeTable(jScrollPane1, buttonMap, deleteSelectedButton);
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        event = (CHPRadioEvent)sei;

        txtRadioFile.setText(event.radioFile);
        // From here on, table rows and list entries share indices. The lines list must be at least
        // as long as roles, or get throws IndexOutOfBoundsException. These rows are added before
        // the model listener below exists.
        for(int i = 0; i < event.roles.size(); i++)
            ((MyTableModel)dialogTable.getModel()).addRow(event.roles.get(i), event.lines.get(i));

        addLineButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                buttonMap.put(addLineButton, txtRole.getText());
                // The event gains the typed role and an empty line, mirroring the row the table
                // adds, so both lists stay as long as the table.
                event.roles.add(txtRole.getText());
                event.lines.add("");
            }
        });

        dialogTable.getModel().addTableModelListener(new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                // Inserted rows are not handled here; they reach the lists through the add
                // button's listener. For a single cell edit, the first and last row are the same,
                // so getLastRow is the edited row.
                if(e.getType() == TableModelEvent.UPDATE)
                {
                    // Concatenating with an empty string turns the cell value into a String, and a
                    // null cell becomes the text null.
                    event.roles.set(e.getLastRow(), "" + dialogTable.getModel().getValueAt(e.getLastRow(), 0));
                    event.lines.set(e.getLastRow(), "" + dialogTable.getModel().getValueAt(e.getLastRow(), 1));
                }
                // GenericTable's delete button removes one row, so getLastRow is its index.
                // Removing that entry from both lists keeps the later indices aligned with the
                // table.
                if(e.getType() == TableModelEvent.DELETE)
                {
                    event.roles.remove(e.getLastRow());
                    event.lines.remove(e.getLastRow());
                }
            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Throws NullPointerException if no event was set. Clearing the field makes uponClose skip
        // the removed event.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        // Only the radio file is copied here, because the dialog lists were already changed as the
        // table was edited.
        if(event != null)
            event.radioFile = txtRadioFile.getText();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        txtRadioFile = new JTextField();
        jLabel2 = new JLabel();
        txtRole = new JTextField();
        addLineButton = new JButton();
        deleteSelectedButton = new JButton();
        jScrollPane1 = new JScrollPane();

        jLabel1.setText("Radio file");

        jLabel2.setText("Role of the next line");

        // Default role for new lines until the user types another.
        txtRole.setText("CHP");

        addLineButton.setText("Add Line");

        deleteSelectedButton.setText("Delete Selected Line");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The table spans the full width. Above it, the labels and fields form two columns, and
        // the buttons sit on a row between them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 602, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(jLabel1)
                            .add(jLabel2))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(txtRadioFile, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                            .add(txtRole, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)))
                    .add(layout.createSequentialGroup()
                        .add(addLineButton)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(deleteSelectedButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtRadioFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(txtRole, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(addLineButton)
                    .add(deleteSelectedButton))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    // Variables declaration
    private JButton addLineButton;
    private JButton deleteSelectedButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JTextField txtRadioFile;
    private JTextField txtRole;
    // End of variables declaration

}
