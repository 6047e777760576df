/*
 * Immutable record of a list item with every field set once; defaultTarget and data are null when
 * ItemDescriptorFactory.create gets no factory.
 */
package app.core;

/** What identifies a list item: its id, type, action, callback, default target and data. */
public final class ItemDescriptor {
    public final String id;
    public final int type;
    public final ItemAction action;
    public final ItemCallback callback;
    public final ItemTarget defaultTarget;
    public final Object data;

    public ItemDescriptor(String id, int type, ItemAction action, ItemCallback callback, ItemTarget defaultTarget, Object data) {
        this.id = id;
        this.type = type;
        this.action = action;
        this.callback = callback;
        this.defaultTarget = defaultTarget;
        this.data = data;
    }
}
