/*
 * Wraps a view as a ThumbnailViewHolder, always passing false as the third constructor argument.
 */
package app.core;

import android.view.View;

/** A holder that stands for a list row whose item is not loaded yet. */
public final class PlaceholderViewHolder extends ThumbnailViewHolder {
    public PlaceholderViewHolder(ViewBinder binder, View view) {
        super(binder, view, false);
    }
}
