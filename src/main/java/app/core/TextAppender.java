/*
 * Has one operation, which adds a piece of text to the end of what the receiver holds.
 */
package app.core;

/** Something text is appended to. */
public interface TextAppender {
    void append(String text);
}
