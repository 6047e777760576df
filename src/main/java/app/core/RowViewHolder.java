/*
 * Finds the header text view once and sets each bound row's title on it.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/** A settings list row's holder: it shows the row's title. */
public class RowViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public RowViewHolder(RowAdapter adapter, View view) {
        super(view);
        this.titleView = view.findViewById(R.id.header_text_view);
    }

    public void bind(RowItem item) {
        titleView.setText(item.title);
    }

    public void bindRow(RowModel model) {
        // The cast means only a RowItem model can be bound here; any other type throws
        // ClassCastException.
        bind((RowItem) model);
    }
}
