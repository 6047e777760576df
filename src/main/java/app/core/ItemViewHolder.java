/*
 * Immutable holder for one row's accessory view, fixed at construction.
 */
package app.core;

import android.view.View;

/** A list row with an accessory view shown once its content is ready. */
public final class ItemViewHolder {
    public final View accessoryView;

    public ItemViewHolder(View accessoryView) {
        this.accessoryView = accessoryView;
    }
}
