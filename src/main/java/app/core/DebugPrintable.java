/*
 * One-method interface: implementers build their dump line from the indent they receive.
 */
package app.core;

/** Something that prints itself as a line of a debug dump, after the given indent. */
public interface DebugPrintable {
    String describe(String indent);
}
