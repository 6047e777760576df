package app.core;

/** Holds the app list's current filter state. */
public final class FilterStateHolder {
    public Object state;

    public FilterStateHolder(Object state) {
        this.state = state;
    }
}
