package app.core;

/** The launcher's item store, handed to the components that read items. */
public interface ItemRepository {
}
