/*
 * Wraps the last loaded entries in one untyped final field.
 */
package app.core;

/** The app search's entries (CachedSource values) as the last load left them. */
public final class SearchState {
    public final Object value;

    public SearchState(Object value) {
        this.value = value;
    }
}
