package event.editor.frame;

import javax.swing.JPanel;

public class MultPropertyPanel extends PropertyPanel{

    private int index;
    
    public MultPropertyPanel(JPanel thePanel, Properties theProperty, int theIndex) {
        super(thePanel, theProperty);
        index = theIndex;
    }
    
    /**
     * Get the index of this property panel
     * @return the index
     */
    public int getIndex() {
        return index;
    }
    
    /**
     * Set the index of this property panel
     * @param newIndex 
     */
    public void setIndex(int newIndex) {
        index = newIndex;
    }
    
    @Override
    public String title() {
        // Appends the index after the base title with one space, so several panels for the same
        // property get different titles; index 2 gives "<title> 2".
        return super.title()+" "+index;
    }
    
}
