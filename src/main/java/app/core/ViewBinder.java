package app.core;

/** Binds an item's view; bind may return OperationType.SUSPENDED when it completes later. */
public interface ViewBinder {
    Object bind(Object owner, Object view);
}
