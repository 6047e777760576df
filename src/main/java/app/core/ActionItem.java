/*
 * A list item that holds an action's request code, label resource, title, enabled flag and target,
 * and hands them to an ActionViewHolder when it is bound. The public constructor builds the item
 * descriptor once and passes it to the private constructor. The private constructor takes the type
 * id from the ItemType and falls back to the descriptor's default target when no custom target is
 * given.
 */
package app.core;

public final class ActionItem extends BaseListItem {
    public final boolean enabled;
    public final boolean hasCallback;
    public final int labelRes;
    public final int requestCode;
    public final ItemTarget target;
    public final CharSequence title;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final ItemTarget getTarget() {
        return this.target;
    }

    /**
     * Only the ItemType's id is used here, and the descriptor factory always receives 1 as its
     * final argument.
     */
    public ActionItem(String id, int requestCode, CharSequence title, int label, int typeOverride, ItemAction continuation, ItemCallback caught, ItemTarget customTarget, ItemType visit, boolean enabled, ItemDescriptorFactory target, long lastUpdated) {
        this(visit.id, ItemDescriptorFactory.create(target, id, typeOverride, continuation, caught, 1), requestCode, title, label, caught, customTarget, enabled, lastUpdated);
    }

    // Receives the descriptor built once, so it can also supply the default target.
    private ActionItem(int typeId, ItemDescriptor descriptor, int requestCode, CharSequence title, int label, ItemCallback caught, ItemTarget customTarget, boolean enabled, long lastUpdated) {
        super(typeId, descriptor, lastUpdated, null, 8);
        this.requestCode = requestCode;
        this.title = title;
        this.labelRes = label;
        this.enabled = enabled;
        // A null custom target means the descriptor's default target is stored, so getTarget then
        // reports that default target.
        if (customTarget == null) {
            customTarget = descriptor.defaultTarget;
        }
        this.target = customTarget;
        // Only whether a callback was supplied is kept; the callback object itself is passed to
        // the descriptor factory and not stored on this item.
        this.hasCallback = caught != null;
    }

    @Override
    public final void bindViewHolder(ThumbnailViewHolder viewHolder) {
        super.bindViewHolder(viewHolder);
        // Binding to any other holder type throws, but only after the base binding has already run
        // on that holder.
        if (!(viewHolder instanceof ActionViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ((ActionViewHolder) viewHolder).bindAction(this.requestCode, this.labelRes, this.title, this.hasCallback);
    }
}
