/*
 * One long-click listener class serves three cases. The mode chosen at construction decides how
 * owner and target are cast and which handler receives the click.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object owner;
    public final Object target;

    /**
     * The mode fixes the expected types of owner and target: 0 takes a holder and a
     * RawListAdapter, 1 an ItemScreen and an ItemAction, and any other value a holder and a
     * TypedListAdapter. A mismatch surfaces as a ClassCastException at click time, not here.
     */
    public ItemLongClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) this.owner;
                RawListAdapter adapter = (RawListAdapter) this.target;
                int position = holder.getItemPosition();
                // A holder no longer bound to an adapter item has no position, so the long click is
                // not consumed.
                return position != RecyclerView.NO_POSITION
                        ? ((LongClickHandler) adapter.handlers.get(position))
                        .onLongClick((ListHost) adapter.host, holder, view)
                        : false;
            }
            case 1: {
                ItemScreen screen = (ItemScreen) this.owner;
                ItemAction action = (ItemAction) this.target;
                // The action is passed as both arguments of the task, which runs in the screen's
                // scope. The click is always reported as consumed.
                SignInUtils.execute(screen.scope, new ActionTask(action, action));
                return true;
            }
            default: {
                ThumbnailViewHolder holder = (ThumbnailViewHolder) this.owner;
                TypedListAdapter adapter = (TypedListAdapter) this.target;
                // Same unbound-holder guard as mode 0; the position also indexes the adapter's
                // per-item handler list.
                int position = holder.getItemPosition();
                return position != RecyclerView.NO_POSITION
                        ? adapter.handlers.get(position)
                        .onLongClick(adapter.host, holder, view)
                        : false;
            }
        }
    }
}
