/*
 * Pairs a Swing panel with the Properties constant it was created for, taking its title from that
 * constant.
 */
package event.editor.frame;

import javax.swing.JPanel;

public class PropertyPanel {
    private final JPanel panel;
    private final Properties property;

    public PropertyPanel(JPanel thePanel, Properties theProperty) {
        panel = thePanel;
        property = theProperty;
    }

    public JPanel getPanel() {
        return panel;
    }

    public Properties getProperty() {
        return property;
    }

    public String title() {
        return property.getTitle();
    }
}
