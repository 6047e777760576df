/*
 * Copies the list into an ArrayList before walking it, and always uses kind 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Iterates a snapshot of the sources, so the list may change while it is walked. */
public final class ScrollIterator2 extends ScrollIterator1 {
    public ScrollIterator2(List<?> items) {
        super(0, new ArrayList<>(items));
    }
}
