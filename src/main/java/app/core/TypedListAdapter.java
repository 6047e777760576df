/*
 * Leaves creating, binding and counting rows to subclasses. It only fixes the host and holds a
 * mutable list of long-click handlers that starts empty.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter with typed long-click handlers, one a row, and its host. */
public abstract class TypedListAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public final List<LongClickHandler> handlers = new ArrayList<>();
    public final ListHost host;

    public TypedListAdapter(ListHost host) {
        this.host = host;
    }
}
