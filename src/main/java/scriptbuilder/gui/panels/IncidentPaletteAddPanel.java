/*
 * Shows one incident in a palette row, with its number and name, length, event count and
 * description, plus a start-time field and an Add button. The constructor builds the widgets and
 * then fills them from the incident, so initComponents must run first. Pressing Add checks the
 * typed start time and parses it into seconds, sets it as the incident's offset, then hands the
 * panel to the owning frame's addIncidentToScript.
 */
package scriptbuilder.gui.panels;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import scriptbuilder.gui.IncidentPaletteFrame;
import scriptbuilder.structures.ScriptIncident;

public class IncidentPaletteAddPanel extends JPanel {
    /**
     * Public, so whoever receives the panel can reach the incident.
     */
    public ScriptIncident incident;
    IncidentPaletteFrame frame;

    private JButton btnAddIncident;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JLabel labelIncidentEventCount;
    private JLabel labelIncidentLength;
    private JLabel labelIncidentTitle;
    private JTextArea txtIncidentDescription;
    private JTextField txtIncidentStart;
  
    public IncidentPaletteAddPanel(ScriptIncident inc, IncidentPaletteFrame frame) {
        incident = inc;
        this.frame = frame;
        initComponents();
        
        // The length in seconds is shown as a clock by formatting it as milliseconds since the
        // epoch, and GMT keeps the local zone from shifting the hours. For example, 3725 seconds
        // gives 01:02:05, but because HH is an hour of the day, a length of 25 hours shows as
        // 01:00:00.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        String incLength =  df.format( new Date( incident.length * 1000 ) );
        
        labelIncidentTitle.setText( incident.number + ": " + incident.name); 
        labelIncidentLength.setText("Length: " + incLength);
        labelIncidentEventCount.setText(incident.eventCount + " events");
        txtIncidentDescription.setText(incident.description);
    }
   
  
    private void initComponents() {

      labelIncidentTitle = new JLabel();
      jSeparator1 = new JSeparator();
      btnAddIncident = new JButton();
      txtIncidentStart = new JTextField();
      labelIncidentLength = new JLabel();
      labelIncidentEventCount = new JLabel();
      jScrollPane1 = new JScrollPane();
      txtIncidentDescription = new JTextArea();

      //========= "this" ============================================

      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      // In Swing, disabling a container does not disable its children, so the Add button and start
      // field still respond.
      setEnabled(false);
      setMaximumSize(new Dimension(524, 143));

      //======== "jSeparator1" ============================

      jSeparator1.setOrientation(SwingConstants.VERTICAL);
      

      //======== "btnAddIncident" ====================================

      btnAddIncident.setText("Add");
      btnAddIncident.addActionListener(new ActionListener() {
          @Override
        public void actionPerformed(ActionEvent evt) {
          btnAddIncidentActionPerformed(evt);
        }
      });

      //======== "txtIncidentStart" ==================================

      txtIncidentStart.setText("00:00:00");
      

      //======== "txtIncidentDescription" ===========================

      txtIncidentDescription.setEditable(false);
      // The description is read-only and wraps at word boundaries inside a fixed 240 by 80 area
      // held in a scroll pane.
      txtIncidentDescription.setColumns(20);
      txtIncidentDescription.setLineWrap(true);
      txtIncidentDescription.setRows(5);
      txtIncidentDescription.setToolTipText("");
      txtIncidentDescription.setWrapStyleWord(true);
      txtIncidentDescription.setMaximumSize(new Dimension(240, 80));
      txtIncidentDescription.setMinimumSize(new Dimension(240, 80));
      jScrollPane1.setViewportView(txtIncidentDescription);

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Left to right: a column of title, length and event-count labels, a stretchable gap, a
      // 13-pixel vertical separator, the description, then a column holding the start field and
      // the Add button.
      layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
              .addComponent(labelIncidentLength, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
              .addComponent(labelIncidentTitle, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
              .addComponent(labelIncidentEventCount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
              .addComponent(txtIncidentStart, GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
              .addComponent(btnAddIncident, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
            .addContainerGap())
      );
      // Top to bottom, the labels stack at heights 44 and 42, with the event count taking the
      // rest. The description is 131 high, and the Add button, 81 high, sits 15 pixels above the
      // start field.
      layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
              .addComponent(jSeparator1, GroupLayout.Alignment.LEADING)
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(labelIncidentTitle, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelIncidentLength, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(labelIncidentEventCount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
              .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
              .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(btnAddIncident, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                .addGap(15, 15, 15)
                .addComponent(txtIncidentStart, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap())
      );
      
    }
    
    private void btnAddIncidentActionPerformed(ActionEvent evt) {
        // String.matches needs the whole text to match, but each part may have any number of
        // digits and no part is range-checked, so 0:90:00 passes and means 90 minutes.
        if (!txtIncidentStart.getText().matches("\\d+:\\d+:\\d+")) {
            JOptionPane.showMessageDialog(this, "Type the start time as HH:MM:SS.", "Unable to Add Incident", JOptionPane.ERROR_MESSAGE);
            return;
        }
        String[] tokens = txtIncidentStart.getText().split(":");
        int hrs = Integer.parseInt( tokens[0] );
        int mins = Integer.parseInt( tokens[1] );
        int secs = Integer.parseInt( tokens[2] );
        
        // Example: 01:02:05 gives 3600 + 120 + 5 = 3725 seconds.
        int duration = 60*60*hrs + 60*mins + secs;
        incident.setOffset( duration );
        
        // The offset is set before the panel is handed over, so the incident reachable through it
        // already carries the new start.
        frame.addIncidentToScript( this );
    }
}
