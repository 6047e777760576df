/*
 * An immutable label for one list section, as a plain String.
 */
package app.core;

/** One section of the home or all-apps list: the label the scrollbar shows for it. */
public final class Section {
    public final String label;

    public Section(String label) {
        this.label = label;
    }
}
