/*
 * Lets the user edit an audio event's file path and its length in seconds. setEventObject casts
 * the given event and copies both fields into a text field and a spinner. uponClose writes them
 * back, so edits reach the event only when the editor closes. removeAssociatedEvent detaches the
 * event and clears the reference, and after that uponClose writes nothing.
 */
package event.editor;

import java.util.Observable;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.AudioEvent;
import scriptbuilder.structures.events.I_ScriptEvent;

public class AudioPanel extends JPanel implements I_ScriptEventEditorPanel
{
    /**
     * Set by setEventObject and cleared by removeAssociatedEvent. It is null before the first
     * call, and uponClose tests for that.
     */
    private AudioEvent event;

    /** Creates new form AudioPanel */
    public AudioPanel()
    {
        initComponents();
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        // Throws ClassCastException if the editor passes an event of another type.
        event = (AudioEvent)sei;

        txtPath.setText(event.audioPath);
        // The value is boxed. The spinner model built in initComponents accepts whole numbers from
        // zero upward.
        spinLength.setValue(event.length);
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Needs a prior setEventObject, because with the field still null this call throws
        // NullPointerException. Nulling the field afterwards turns a later uponClose into a no-op,
        // so the removed event is not written to.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        if(event != null)
        {
            event.audioPath = txtPath.getText();
            // The spinner model was built from int arguments, so its value is an Integer and the
            // cast holds. The one number is stored in both audioLength and length.
            event.audioLength = event.length = (Integer)spinLength.getValue();
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        txtPath = new JTextField();
        jLabel2 = new JLabel();
        spinLength = new JSpinner();

        jLabel1.setText("Audio file");

        jLabel2.setText("Length (seconds)");

        // Start value 0, minimum 0, maximum Integer.MAX_VALUE, step 1.
        spinLength.setModel(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Labels sit in one column and the fields in a second one. The second column starts past
        // the widest label and grows with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabel2))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(txtPath, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(spinLength, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(47, 47, 47)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtPath, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(spinLength, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JSpinner spinLength;
    private JTextField txtPath;
    // End of variables declaration

}
