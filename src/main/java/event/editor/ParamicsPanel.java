/*
 * Edits an event's location ID, status, incident type and lane numbers. setEventObject shows the
 * three text values as they are and writes the lane list as numbers separated by single spaces.
 * uponClose stores the texts back and rebuilds the lane list by parsing that field, skipping
 * anything that is not a whole number. removeAssociatedEvent detaches the event and clears the
 * field, which makes uponClose write nothing.
 */
package event.editor;

import java.util.Observable;
import java.util.StringTokenizer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import scriptbuilder.structures.events.I_ScriptEvent;
import scriptbuilder.structures.events.ParamicsEvent;

public class ParamicsPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private ParamicsEvent event;

    /** Creates new form ParamicsPanel */
    public ParamicsPanel()
    {
        initComponents();
    }

    public void setEventObject(I_ScriptEvent sei)
    {
        // Throws ClassCastException for an event of another type.
        event = (ParamicsEvent)sei;

        txtLocationID.setText(event.locationID);
        txtStatus.setText(event.status);
        txtType.setText(event.type);
        // Lanes 1, 2 and 3 build "1 2 3 ", and trim removes the last space. No lanes leave the
        // field empty.
        String lanes = "";
        for(Integer lane : event.laneNums)
            lanes += lane + " ";
        txtLanes.setText(lanes.trim());
    }

    @Override
    public void update(Observable o, Object arg) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean removeAssociatedEvent()
    {
        // Throws NullPointerException if no event was set. Clearing the field keeps uponClose from
        // writing to the removed event.
        event.removeThis();
        event = null;
        return true;
    }

    public void uponClose()
    {
        if(event != null)
        {
            event.locationID = txtLocationID.getText();
            event.status = txtStatus.getText();
            event.type = txtType.getText();
            // The lane list is cleared and refilled in place, so old numbers do not linger and the
            // event keeps the same list object.
            event.laneNums.clear();
            // Spaces and commas both separate numbers, and runs of them yield no empty tokens. For
            // example, "1, 2,,3" gives 1, 2 and 3.
            StringTokenizer st = new StringTokenizer(txtLanes.getText(), " ,");
            while(st.hasMoreTokens())
            {
                try
                {
                    // parseInt accepts a leading minus, so -1 is kept, and duplicates are kept
                    // too. Words and values beyond the int range throw NumberFormatException and
                    // are skipped, so "1 x 4" stores 1 and 4.
                    event.laneNums.add(Integer.parseInt(st.nextToken()));
                }
                catch(NumberFormatException e)
                {
                    // not a lane number: left out
                }
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        txtLocationID = new JTextField();
        jLabel2 = new JLabel();
        txtStatus = new JTextField();
        jLabel3 = new JLabel();
        txtType = new JTextField();
        jLabel4 = new JLabel();
        txtLanes = new JTextField();

        jLabel1.setText("Location ID");

        jLabel2.setText("Status");

        jLabel3.setText("Incident type");

        jLabel4.setText("Lane numbers");

        txtLanes.setToolTipText("Lane numbers, separated by spaces. Example: 1 2 3");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The labels form one column, and the four fields form a second column that starts past
        // the widest label and stretches with the panel.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jLabel1)
                    .add(jLabel2)
                    .add(jLabel3)
                    .add(jLabel4))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(txtLocationID, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(txtStatus, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(txtType, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                    .add(txtLanes, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE))
                .addContainerGap())
        );
        // A fixed 47-pixel gap sits above the first row. The gap at the bottom can grow, so the
        // rows stay at the top when the panel is taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(47, 47, 47)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel1)
                    .add(txtLocationID, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel2)
                    .add(txtStatus, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel3)
                    .add(txtType, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel4)
                    .add(txtLanes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    // Variables declaration
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JTextField txtLanes;
    private JTextField txtLocationID;
    private JTextField txtStatus;
    private JTextField txtType;
    // End of variables declaration

}
