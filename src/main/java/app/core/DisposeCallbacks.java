/*
 * Adds nothing to CloseCallbacks and only passes the id to the parent constructor.
 */
package app.core;

public final class DisposeCallbacks extends CloseCallbacks {
    public DisposeCallbacks(int id) {
        super(id);
    }
}
