package event.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import scriptbuilder.structures.events.CHPRadioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class CHPRadioPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private CHPRadioEvent event;
    private JTextField txtRadioFile;
    private JTextField txtRole;
    private JButton addLineButton;
    private JButton deleteSelectedButton;
    private JTable dialogTable;
    HashMap<JButton, String> buttonMap;

    /** Creates new form CHPRadioPanel */
    public CHPRadioPanel()
    {
        txtRadioFile = new JTextField();
        txtRole = new JTextField("CHP");
        addLineButton = new JButton("Add Line");
        deleteSelectedButton = new JButton("Delete Selected Line");
        JScrollPane scrollPane = new JScrollPane();
        JPanel buttons = new JPanel();
        buttons.add(addLineButton);
        buttons.add(deleteSelectedButton);
        FormLayout.layout(this,
                new JComponent[] { new JLabel("Radio file"), new JLabel("Role of the next line"), new JLabel(""), new JLabel("Lines") },
                new JComponent[] { txtRadioFile, txtRole, buttons, scrollPane });

        buttonMap = new HashMap<JButton, String>();
        buttonMap.put(addLineButton, txtRole.getText());
        dialogTable = GenericTable.genericizeTable(scrollPane, buttonMap, deleteSelectedButton);
    }

    public void getEventObject(I_ScriptEvent sei)
    {
        event = (CHPRadioEvent)sei;

        txtRadioFile.setText(event.radioFile);
        for(int i = 0; i < event.roles.size(); i++)
            ((MyTableModel)dialogTable.getModel()).addRow(event.roles.get(i), event.lines.get(i));

        addLineButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                buttonMap.put(addLineButton, txtRole.getText());
                event.roles.add(txtRole.getText());
                event.lines.add("");
            }
        });

        dialogTable.getModel().addTableModelListener(new TableModelListener()
        {
            @Override
            public void tableChanged(TableModelEvent e)
            {
                if(e.getType() == TableModelEvent.UPDATE)
                {
                    event.roles.set(e.getLastRow(), "" + dialogTable.getModel().getValueAt(e.getLastRow(), 0));
                    event.lines.set(e.getLastRow(), "" + dialogTable.getModel().getValueAt(e.getLastRow(), 1));
                }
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
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        if(event != null)
            event.radioFile = txtRadioFile.getText();
    }
}
