/*
 * Comparator whose behaviour is set by an int mode.
 */
package app.core;

import java.util.Comparator;

/** Orders items by their labels (mode 1) or as given (other modes). */
public final class ItemComparator implements Comparator<Object> {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        // Compares the toString forms case-insensitively; any other mode returns 0, so a stable
        // sort keeps the input order.
        return mode == 1 ? String.valueOf(a).compareToIgnoreCase(String.valueOf(b)) : 0;
    }
}
