/*
 * Supplies the default target and data that create copies into each descriptor it builds.
 */
package app.core;

/** Builds item descriptors; a factory given to create supplies the default target and data. */
public final class ItemDescriptorFactory {
    public final ItemTarget target;
    public final Object data;

    public ItemDescriptorFactory(ItemTarget target, Object data) {
        this.target = target;
        this.data = data;
    }

    public static ItemDescriptor create(ItemDescriptorFactory factory, String id, int type, ItemAction action, ItemCallback callback, int flags) {
        // A null factory yields a descriptor with null defaultTarget and data; otherwise both come
        // from the factory and are shared by reference.
        return factory == null
                ? new ItemDescriptor(id, type, action, callback, null, null)
                : new ItemDescriptor(id, type, action, callback, factory.target, factory.data);
    }
}
