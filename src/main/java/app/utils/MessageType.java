package app.utils;

/**
 * The kind of a message the code shows; ActionClickListener.kt shows a rejected tap as ERROR.
 */
public enum MessageType {
    /**
     * This is the only constant: its ordinal is 0, and values() returns a one-element array.
     */
    ERROR
}
