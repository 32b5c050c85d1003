/*
 * Describes one change to the panel list for observers: its kind, the panel affected and, for Add,
 * the insertion index.
 */
package event.editor.frame;

public class PropertyUpdate {

    private UpdateType type;
    private PropertyPanel panel;
    private int position;

    public PropertyUpdate(UpdateType theType, PropertyPanel thePanel) {
        // -1 marks an unknown position; Remove and TitleChange updates use this constructor, so
        // getPosition throws for them.
        position = -1;
        type = theType;
        panel = thePanel;
    }

    public PropertyUpdate(UpdateType theType, PropertyPanel thePanel, int thePosition) {
        this(theType, thePanel);
        position = thePosition;
    }

    public int getPosition() {
        if (position == -1) {
            throw new RuntimeException("position unknown");
        }
        return position;
    }

    public UpdateType getType() {
        return type;
    }

    public PropertyPanel getPanel() {
        return panel;
    }

}
