/*
 * A final CloseCallbacks whose only constructor passes its id unchanged to the parent.
 */
package app.core;

public final class ReleaseCallbacks extends CloseCallbacks {
    public ReleaseCallbacks(int id) {
        super(id);
    }
}
