package app.core;

/** The launcher's item store, handed to the components that read items. */
public interface ItemRepository {
    /** The items as they are now. */
    ItemSnapshot snapshot();
}
