package event.editor;

import java.util.Observable;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import scriptbuilder.structures.events.I_ScriptEvent;
import scriptbuilder.structures.events.ParamicsEvent;

public class ParamicsPanel extends JPanel implements I_ScriptEventEditorPanel
{
    private ParamicsEvent event;
    private JTextField txtLocationID;
    private JTextField txtStatus;
    private JTextField txtType;
    private JTextField txtLanes;

    /** Creates new form ParamicsPanel */
    public ParamicsPanel()
    {
        txtLocationID = new JTextField();
        txtStatus = new JTextField();
        txtType = new JTextField();
        txtLanes = new JTextField();
        txtLanes.setToolTipText("Lane numbers, separated by spaces. Example: 1 2 3");
        FormLayout.layout(this,
                new JComponent[] { new JLabel("Location ID"), new JLabel("Status"), new JLabel("Incident type"), new JLabel("Lane numbers") },
                new JComponent[] { txtLocationID, txtStatus, txtType, txtLanes });
    }

    public void getEventObject(I_ScriptEvent sei)
    {
        event = (ParamicsEvent)sei;

        txtLocationID.setText(event.locationID);
        txtStatus.setText(event.status);
        txtType.setText(event.type);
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
            event.laneNums.clear();
            StringTokenizer st = new StringTokenizer(txtLanes.getText(), " ,");
            while(st.hasMoreTokens())
            {
                try
                {
                    event.laneNums.add(Integer.parseInt(st.nextToken()));
                }
                catch(NumberFormatException e)
                {
                    // not a lane number: left out
                }
            }
        }
    }
}
