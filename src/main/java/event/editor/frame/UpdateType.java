/*
 * Lists the kinds of change a PropertyUpdate reports to observers.
 */
package event.editor.frame;

public enum UpdateType {

    Add,
    Remove,
    TitleChange;
}
