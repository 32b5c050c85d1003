package event.editor;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Lays out an editor panel as a form: a label beside each field, one row under the other.
 */
class FormLayout
{
    static void layout(JPanel panel, JComponent[] labels, JComponent[] fields)
    {
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);

        GroupLayout.ParallelGroup labelColumn = layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.ParallelGroup fieldColumn = layout.createParallelGroup(GroupLayout.LEADING);
        GroupLayout.SequentialGroup rows = layout.createSequentialGroup().addContainerGap();
        for (int i = 0; i < labels.length; i++)
        {
            labelColumn.add(labels[i]);
            fieldColumn.add(fields[i], GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE);
            rows.add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(labels[i])
                    .add(fields[i], GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED);
        }
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .add(labelColumn)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(fieldColumn)
                .addContainerGap());
        layout.setVerticalGroup(rows.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
