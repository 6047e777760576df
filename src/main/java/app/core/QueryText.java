/*
 * Immutable wrapper that holds the search bar's text as given.
 */
package app.core;

/** The text typed into the search bar. */
public final class QueryText {
    public final String text;

    public QueryText(String text) {
        this.text = text;
    }
}
