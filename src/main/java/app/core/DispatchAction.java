/*
 * A Runnable that supports only mode 2, which asks the store to reload.
 */
package app.core;

/** Work handed to the home screen settings' dispatcher; mode 2 re-reads the home widget. */
public final class DispatchAction implements Runnable {
    public final ConfigStore store;
    public final int mode;

    public DispatchAction(ConfigStore store, int mode) {
        this.store = store;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any other mode fails at once with the mode in the message: mode 1, for example, throws
        // "DispatchAction mode 1" instead of doing nothing.
        if (mode != 2) throw new IllegalStateException("DispatchAction mode " + mode);
        store.reload();
    }
}
