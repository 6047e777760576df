/*
 * Stores the given list reference as is, so later changes to it show through.
 */
package app.core;

import java.util.List;

/** The launcher's items at one moment. */
public final class ItemSnapshot {
    public final List<?> items;

    public ItemSnapshot(List<?> items) {
        this.items = items;
    }
}
