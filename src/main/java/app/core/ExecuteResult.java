package app.core;

/** What running a settings click gave: whether it was handled. */
public final class ExecuteResult {
    public final boolean handled;

    public ExecuteResult(boolean handled) {
        this.handled = handled;
    }
}
