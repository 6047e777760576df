/*
 * RecyclerView holder base whose subclasses fill their view from whatever ListItem bind passes.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one ListItem. */
public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public BindableViewHolder(View view) {
        super(view);
    }

    public abstract void bind(ListItem item);
}
