/*
 * Only bind has to be implemented: bindFirst returns whatever bind returns, suspension marker
 * included, and bindSecond does nothing unless an implementer overrides it.
 */
package app.core;

/** Binds an item's view; bind may return OperationType.SUSPENDED when it completes later. */
public interface ViewBinder {
    Object bind(Object owner, Object view);

    /** The first of a holder's two bind steps, run on creation: the item's own bind. */
    default Object bindFirst(Object owner, Object view) {
        return bind(owner, view);
    }

    /** The second bind step, for what the first leaves to be set once the view is measured. */
    default void bindSecond(Object owner, Object view) {
    }
}
