/*
 * Compares icon-pack entries by the string form of their labels, ignoring case, to sort the
 * icon-pack list.
 */
package app.core;

import java.util.Comparator;

/** Orders icon-pack entries by label (mode 1), ignoring case. */
public final class IconPackComparator implements Comparator<IconPackItem> {
    public final int mode;

    public IconPackComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(IconPackItem a, IconPackItem b) {
        // Labels equal apart from case compare as 0 and keep their order in a stable sort.
        return a.label.toString().compareToIgnoreCase(b.label.toString());
    }
}
