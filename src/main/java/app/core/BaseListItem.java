/*
 * Base of list rows carrying immutable display data; subclasses override isEnabled to change how
 * bindViewHolder enables the row view.
 */
package app.core;

/** An item of a RecyclerView list: its view type, descriptor, last update time and flags. */
public abstract class BaseListItem implements ListItem {
    public final int typeId;
    public final ItemDescriptor descriptor;
    public final long lastUpdated;
    public final Object payload;
    public final int flags;

    public BaseListItem(int typeId, ItemDescriptor descriptor, long lastUpdated, Object payload, int flags) {
        this.typeId = typeId;
        this.descriptor = descriptor;
        this.lastUpdated = lastUpdated;
        this.payload = payload;
        this.flags = flags;
    }

    public boolean isEnabled() {
        return true;
    }

    public ItemTarget getTarget() {
        // descriptor must be non-null; the target is whatever default it names.
        return descriptor.defaultTarget;
    }

    public void bindViewHolder(ThumbnailViewHolder viewHolder) {
        // The enabled state is set on every bind, so a recycled view does not keep an earlier
        // item's state.
        viewHolder.itemView.setEnabled(isEnabled());
    }
}
