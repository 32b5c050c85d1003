/*
 * Keeps the ordered list of property panels and announces each change to observers as a
 * PropertyUpdate. Panels stay sorted by their property's title. An Optional property may appear
 * once, while a Multiple one may repeat, and its panels are numbered 1, 2, 3 and so on through
 * propertyCounter. Removing a numbered panel closes the gap by renumbering the later ones and
 * sending a TitleChange for each.
 */
package event.editor.frame;

import java.util.EnumMap;
import java.util.Observable;
import java.util.Vector;

import javax.swing.JPanel;

public class PropertyPanels extends Observable {
    private Vector<PropertyPanel> properties;
    /**
     * Starts at zero for every constant; for a Multiple property it equals the number of its
     * panels in the list, since add raises it and remove lowers it.
     */
    private EnumMap<Properties, Integer> propertyCounter;

    public PropertyPanels() {
        properties = new Vector<PropertyPanel>();
        propertyCounter = new EnumMap<Properties, Integer>(Properties.class);
        for (Properties property : Properties.values()) {
            propertyCounter.put(property, 0);
        }
    }

    private int nextIndex(Properties property) {
        // The counter is raised before it is read, so the first Multiple panel of a property gets
        // index 1 and the second gets 2.
        propertyCounter.put(property, propertyCounter.get(property) + 1);
        return propertyCounter.get(property);
    }

    /**
     * Inserts the panel in title order, after the panels of its own property,
     * and returns its position.
     * Does not notify observers; callers do that.
     */
    private int add(PropertyPanel panel) {
        int position = 0;
        for (int i = 0; i < properties.size(); i++) {
            // The loop does not stop at the first larger title, so position ends one past the last
            // panel whose title is equal or smaller. With titles A, C, C, a new C goes to 3 and a
            // new B goes to 1. compareTo is case-sensitive.
            if (properties.get(i).getProperty().getTitle().compareTo(panel.getProperty().getTitle()) <= 0) {
                position = i + 1;
            }
        }
        properties.add(position, panel);
        return position;
    }

    public PropertyPanel addPropertyPanel(Properties property, JPanel panel) {
        PropertyPanel propertyPanel = null;
        int position;

        if (property.getType() == PropertyTypes.Multiple) {
            propertyPanel = new MultPropertyPanel(panel, property, nextIndex(property));

            position = add(propertyPanel);

            setChanged();
            // Add updates are the only ones that carry a position, the insertion index returned by
            // add.
            notifyObservers(new PropertyUpdate(UpdateType.Add, propertyPanel, position));
        } else if (property.getType() == PropertyTypes.Optional) {
            // A second add of the same Optional property throws before anything changes.
            if (containsProperty(property)) {
                throw new RuntimeException("Property \"" + property + "\" is already added");
            }

            propertyPanel = new PropertyPanel(panel, property);

            position = add(propertyPanel);

            setChanged();
            notifyObservers(new PropertyUpdate(UpdateType.Add, propertyPanel, position));
        } else {
            // Reached when getType returns neither value, such as null.
            throw new RuntimeException("Property \"" + property + "\" not accounted for");
        }
        return propertyPanel;
    }

    /**
     * Attempts to remove the panel from this model
     *
     * @see {@link #removeProperty(JPanel panel)}
     * @see {@link #removeProperty(String title)}
     * @see {@link #removeProperty(Properties property)}
     * @see {@link #removeProperty(PropertyPanel panel)}
     */
    private boolean remove(PropertyPanel removablePanel) {
        boolean result = false;
        // Vector.remove matches with equals and drops only the first match; an absent panel throws
        // before any notice goes out.
        if (!(result = properties.remove(removablePanel))) {
            throw new RuntimeException("Attempted to remove panel that did not exist");
        }
        setChanged();
        // Observers hear the Remove first, then one TitleChange for each renumbered panel.
        notifyObservers(new PropertyUpdate(UpdateType.Remove, removablePanel));
        if (removablePanel.getProperty().getType() == PropertyTypes.Multiple) {
            Vector<MultPropertyPanel> panelsOfSameType = new Vector<MultPropertyPanel>();
            Vector<MultPropertyPanel> panelsOfGreaterIndex = new Vector<MultPropertyPanel>();
            // Example: with panels 1, 2 and 3, removing 2 drops the counter to 2 and turns 3 into
            // 2, so the next add gets index 3 again.
            propertyCounter.put(removablePanel.getProperty(), propertyCounter.get(removablePanel.getProperty()) - 1);
            for (PropertyPanel pan : properties) {
                if (pan.getProperty() == removablePanel.getProperty()) {
                    // Panels of a Multiple property are created as MultPropertyPanel in
                    // addPropertyPanel, and this cast relies on that.
                    panelsOfSameType.add((MultPropertyPanel) pan);
                }
            }
            for (MultPropertyPanel pan : panelsOfSameType) {
                if (pan.getIndex() > ((MultPropertyPanel) removablePanel).getIndex()) {
                    panelsOfGreaterIndex.add(pan);
                }
            }

            for (MultPropertyPanel pan : panelsOfGreaterIndex) {
                pan.setIndex(pan.getIndex() - 1);
                setChanged();
                notifyObservers(new PropertyUpdate(UpdateType.TitleChange, pan));
            }

        } else if (removablePanel.getProperty().getType() != PropertyTypes.Optional) {
            throw new RuntimeException("PropertyTypes not accounted for");
        }
        return result;
    }

    public PropertyPanel removeProperty(Properties property) {
        if (property.getType() == PropertyTypes.Multiple) {
            // Multiple properties may have several panels, so they must be removed through the
            // panel, JPanel or title overloads.
            throw new RuntimeException("Attemping to remove a property of multiple type");
        }
        PropertyPanel removed = null;
        for (PropertyPanel panel : properties) {
            // If several panels match, the last one found is removed.
            if (panel.getProperty() == property) {
                removed = panel;
            }
        }
        if (removed != null) {
            remove(removed);
        } else {
            throw new RuntimeException("Could not find panel with property \"" + property + "\"");
        }
        return removed;
    }

    public PropertyPanel removeProperty(JPanel jPanel) {
        PropertyPanel removed = null;
        for (PropertyPanel panel : properties) {
            // Matches by identity, not by equals.
            if (panel.getPanel() == jPanel) {
                removed = panel;
            }
        }
        if (removed != null) {
            remove(removed);
        } else {
            throw new RuntimeException("Could not find jPanel");
        }
        return removed;
    }

    public PropertyPanel removeProperty(String title) {
        PropertyPanel removed = null;
        for (PropertyPanel panel : properties) {
            if (panel.title().equals(title)) {
                // The title must match exactly one panel; a second match throws before anything is
                // removed.
                if (removed == null) {
                    removed = panel;
                } else {
                    throw new RuntimeException("Attempted to remove a property by title but the title was not unique");
                }
            }
        }
        if (removed != null) {
            remove(removed);
        } else {
            throw new RuntimeException("Did not find titel \"" + title + "\"");
        }
        return removed;
    }

    public boolean removeProperty(PropertyPanel panel) {
        return remove(panel);
    }

    public boolean containsProperty(Properties property) {
        boolean contains = false;
        for (PropertyPanel panel : properties) {
            // Scans the whole list without stopping early; the result is true if any panel has
            // this property.
            if (panel.getProperty() == property) {
                contains = true;
            }
        }
        return contains;
    }

}
