/*
 * Standalone demo that lays out an overview window from a test script. A TimelineTickPanel holds a
 * column of number panels for the incidents at indexes 2 and 3 on its leading side, and two range
 * sliders in its center; it is then updated with the whole script and packed into a frame that
 * exits on close.
 */
package scriptbuilder.gui.panels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import scriptbuilder.gui.drawers.RangeSlider;
import scriptbuilder.structures.ScriptIncident;
import scriptbuilder.structures.SimulationScript;

public class OverviewWinSpike 
{
    public static void main( String[] args ) 
    {
        JFrame    frame    = new JFrame( "Overview Window Spike" );        
        frame.setDefaultCloseOperation   ( JFrame.EXIT_ON_CLOSE );
        
        TimelineTickPanel pnl      = new TimelineTickPanel ( );
        pnl.setLayout   ( new BorderLayout() );
               
        
        File inFile         = new File( "test/scriptbuilder/structures/test_input_file.xml" );
        SimulationScript script   = new SimulationScript    ( );
        
        script.loadScriptFromFile( inFile );        
        
        // Indexes 2 and 3 are both used below, so the test file must contain at least four
        // incidents.
        ScriptIncident incident    = script.incidents.get(2);
        
        
        // Draw an IncidentNumberPanel
        IncidentNumberPanel      inciNum = new IncidentNumberPanel ( );
        inciNum.update(incident);
        // The yellow border shows the bounds of the first number panel.
        inciNum.setBorder(BorderFactory.createLineBorder(Color.yellow));
        
        IncidentNumberPanel      inciNum2 = new IncidentNumberPanel ( );
        inciNum2.update(script.incidents.get(3));
        
        
        // Add both IncidentNumberPanels and a glue to a column JPanel
        JPanel col1 = new JPanel(new GridLayout(9, 1));
        // The nine-row grid gives each child, the glue included, one ninth of the column height;
        // setOpaque(false) lets the tick panel's drawing show through.
        col1.setOpaque(false);
        col1.setAlignmentX(Component.LEFT_ALIGNMENT);
        col1.add(inciNum);
        col1.add(inciNum2);
        col1.add(Box.createVerticalGlue());
        
        
        // Make a Box to hold the range sliders - column 2
        Box col2 = new Box(BoxLayout.PAGE_AXIS);
        col2.setOpaque(false);
        col2.setAlignmentX(Component.LEFT_ALIGNMENT);
        
        
        // Both sliders span 0 to 25 with a selected range of 5 to 10, and the 50-pixel struts
        // space them vertically.
        RangeSlider slider = new RangeSlider(0, 25);
        slider.setValue(5);
        slider.setUpperValue(10);
        slider.setAlignmentX(Component.LEFT_ALIGNMENT);
        RangeSlider slider2 = new RangeSlider(0, 25);
        slider2.setValue(5);
        slider2.setUpperValue(10);
        slider2.setAlignmentX(Component.LEFT_ALIGNMENT);
        col2.add(Box.createVerticalStrut(50));
        col2.add(slider);
        col2.add(Box.createVerticalStrut(50));
        col2.add(slider2);
        
        
        // "Before" is BorderLayout.BEFORE_LINE_BEGINS, the leading edge, which is the left side in
        // a left-to-right orientation.
        pnl.add(col1, "Before");
        pnl.add(col2, "Center");
        
        
        
        pnl.update (script);
        
        frame.getContentPane ( ).add   ( pnl, "Center"  );        
                
        frame.pack           ( );
        frame.setVisible     ( true );
    }
}
