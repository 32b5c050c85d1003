package event.editor;

import javax.swing.table.DefaultTableModel;

/**
 * The lines of a dialog: each row a role and the line it speaks.
 */
public class MyTableModel extends DefaultTableModel
{
    public MyTableModel()
    {
        // Column 0 is the role, column 1 the line, and there are no rows at first.
        super(new Object[] { "Role", "Line" }, 0);
    }

    public void addRow(String role, String line)
    {
        addRow(new Object[] { role, line });
    }
}
