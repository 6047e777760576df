/*
 * An immutable pair of query text and the search address built for it.
 */
package app.core;

/** A web search for a query: the text and the search URL. */
public final class SearchSuggestion {
    public final String query;
    public final String url;

    public SearchSuggestion(String query, String url) {
        this.query = query;
        this.url = url;
    }
}
