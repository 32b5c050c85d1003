package event.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Builds the dialog table of the radio and telephone panels.
 */
public class GenericTable
{
    /**
     * Puts a role/line table into the scroll pane. Each button of the map adds
     * a row with the role the map holds for it when pressed; the delete button
     * deletes the selected row.
     *
     * @return the table
     */
    public static JTable genericizeTable(JScrollPane scrollPane, final HashMap<JButton, String> buttonMap, JButton deleteButton)
    {
        final JTable table = new JTable(new MyTableModel());
        scrollPane.setViewportView(table);

        // Only buttons already in the map get a listener. The role is looked up at press time, so
        // a later put changes the role of the next added row.
        for (final JButton button : buttonMap.keySet())
        {
            button.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    ((MyTableModel) table.getModel()).addRow(buttonMap.get(button), "");
                }
            });
        }

        deleteButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                int row = table.getSelectedRow();
                // getSelectedRow gives -1 when nothing is selected, and then nothing is removed.
                if (row >= 0)
                {
                    // Cancelling drops an unfinished edit, so its value is not written into the
                    // table after the row is gone.
                    if (table.isEditing())
                        table.getCellEditor().cancelCellEditing();
                    ((MyTableModel) table.getModel()).removeRow(row);
                }
            }
        });
        return table;
    }
}
