/*
 * A Runnable that captures the item list, the panel, the clicked view and a mode when it is built,
 * so it can be posted and run later. The list reference is fixed, but the list's contents can
 * still change.
 */
package app.core;

import android.view.View;
import java.util.List;

/** Shows the sorted item list of a panel under the clicked view. */
public final class ShowItemsTask implements Runnable {
    public final List<?> items;
    public final ItemsPanel panel;
    public final View view;
    public final int mode;

    public ShowItemsTask(List<?> items, ItemsPanel panel, View view, int mode) {
        this.items = items;
        this.panel = panel;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
