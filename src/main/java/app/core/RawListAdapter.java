/*
 * Abstract RecyclerView adapter of ThumbnailViewHolder rows; it gives subclasses a handler list
 * and the host passed in.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows' long clicks go to the handler at their position. */
public abstract class RawListAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public final HandlerList handlers = new HandlerList();
    public final Object host;

    public RawListAdapter(Object host) {
        this.host = host;
    }
}
