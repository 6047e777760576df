/*
 * Backs a RecyclerView with a list of ToggleItem rows: each row inflates the tile-switch layout
 * into a ToggleRowViewHolder, and binding hands the item at that position to the holder's bindRow.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.List;

/** The switch rows of a settings screen. */
public final class RowAdapter extends RecyclerView.Adapter<RowViewHolder> {
    public final List<ToggleItem> items;
    /** Where the rows' icons load. */
    public final TaskScope context;

    public RowAdapter(List<ToggleItem> items, TaskScope context) {
        this.items = items;
        this.context = context;
    }

    /** A click on the row runs the listener with the row's holder. */
    public void attachRowListener(RowViewHolder holder, View view, Continuation listener) {
        // The lambda captures this holder, so the listener always gets the holder the view was
        // attached with.
        view.setOnClickListener(v -> listener.invoke(holder, v));
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // its layout params.
        return new ToggleRowViewHolder(this, LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_sheet_tile_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.bindRow(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
