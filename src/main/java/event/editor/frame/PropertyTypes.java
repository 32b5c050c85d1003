/*
 * Tells whether a property may have one panel or many.
 */
package event.editor.frame;

public enum PropertyTypes {

    Optional,
    Multiple;
}
