/*
 * Pairs a Section with a list index; both are final.
 */
package app.core;

/** A section and the list position of its first item (-1 when it has none). */
public final class SectionItem {
    public final int index;
    public final Section section;

    public SectionItem(int index, Section section) {
        this.index = index;
        this.section = section;
    }
}
