package scriptbuilder.gui.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.event.MouseInputAdapter;

import scriptbuilder.gui.ScriptBuilderGuiConstants;
import scriptbuilder.structures.ScriptIncident;

/**
 * IncidentNumberPanel - A panel that displays information related to an
 * incident (incident number, name). The incident's data can be updated at
 * any time through update(). Incident is null if no incident is selected,
 * in which case the panel is hidden.
 */
public class IncidentNumberPanel extends JPanel
{
    ScriptIncident incident;
    /**
     * This is the panel's own flag, not Component visibility; the panel is hidden by shrinking it
     * to 0 by 0.
     */
    boolean visible;
    
    private class IncidentNumberMouseListener extends MouseInputAdapter
    {
        @Override
        public void mouseClicked(MouseEvent e)
        {
            //Nothing here
        }
        
    }
    
    public IncidentNumberPanel()
    {
        super();
        IncidentNumberMouseListener mouseListener = new IncidentNumberMouseListener();
        this.addMouseMotionListener(mouseListener);
        this.addMouseListener(mouseListener);
    }
    
    public void update( ScriptIncident incident)
    {
        this.incident = incident;
        // A null incident means nothing is selected.
        visible = incident != null;

        Dimension newSize = null;
        if( visible )
            newSize = new Dimension(ScriptBuilderGuiConstants.INCIDENT_NUMBER_WIDTH,98);
        else
            newSize = new Dimension(0,0);
        
        // Setting both sizes makes the change take effect now and keeps it through the parent's
        // next layout pass.
        setSize( newSize );
        setPreferredSize( newSize );
        
        if( incident != null )
            setToolTipText( incident.name );
        
        // Marks the layout stale so the parent recomputes it on the next validate.
        invalidate();
    }
    
    @Override
    public void paint( Graphics g )
    {
        super.paint( g );
        
        // Also keeps paint from dereferencing a null incident.
        if( !visible ) return;
        
        Graphics2D g2d = (Graphics2D)g;
        
        g2d.setColor( incident.color );
        g2d.setFont( ScriptBuilderGuiConstants.INCIDENT_NUMBER_FONT );
        g2d.drawString( Integer.toString( incident.number ), ScriptBuilderGuiConstants.INCIDENT_NUMBER_LEFT_MARGIN, ScriptBuilderGuiConstants.INCIDENT_NUMBER_TOP_MARGIN );
        
        // Name lines start at 56 and step 12 pixels; in the 98-pixel-high panel a fifth word's
        // baseline, 104, falls outside.
        int y = 56;
        g2d.setFont(ScriptBuilderGuiConstants.INCIDENT_NAME_FONT);
        
        // One word of the name per line
        for ( String line : incident.name.split(" ") ) {
            // Two spaces in a row yield an empty string and so a blank line.
            g2d.drawString( line, 20, y );
            y += 12;
        }
    }
}
