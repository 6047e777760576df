package app.core;

/** A list row telling that loading failed, with its action. */
public final class ErrorItem {
    public final ErrorItemAction action;

    public ErrorItem(ErrorItemAction action) {
        this.action = action;
    }
}
