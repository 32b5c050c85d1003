/*
 * Checks two rules of PropertyPanels. A property such as Telephone takes only one panel, so adding
 * a second throws. A property such as Tow takes many panels titled by number, and removing one
 * renumbers those after it, so titles stay without gaps.
 */
package event.editor.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.swing.JPanel;

import org.junit.Test;

public class PropertyPanelsTest {

    @Test
    public void anOptionalPropertyIsAddedOnce() {
        PropertyPanels panels = new PropertyPanels();
        panels.addPropertyPanel(Properties.Telephone, new JPanel());
        // Any RuntimeException passes the test; fail throws an AssertionError, which is an Error
        // and so is not caught here.
        try {
            panels.addPropertyPanel(Properties.Telephone, new JPanel());
            fail("a second Telephone panel was added");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void removingAMultiplePropertyRenumbersTheLaterOnes() {
        PropertyPanels panels = new PropertyPanels();
        JPanel first = new JPanel();
        panels.addPropertyPanel(Properties.Tow, first);
        PropertyPanel second = panels.addPropertyPanel(Properties.Tow, new JPanel());
        PropertyPanel third = panels.addPropertyPanel(Properties.Tow, new JPanel());

        // After the first Tow panel goes, the survivors are retitled Tow 1 and Tow 2, and the next
        // one added continues at Tow 3.
        panels.removeProperty(first);

        assertEquals("Tow 1", second.title());
        assertEquals("Tow 2", third.title());
        assertEquals("Tow 3", panels.addPropertyPanel(Properties.Tow, new JPanel()).title());
    }
}
