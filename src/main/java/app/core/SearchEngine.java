/*
 * Immutable description of one search engine, with its name and icon kept as resource ids.
 */
package app.core;

/** A web search engine: its id, URL template with one %s slot, name and icon. */
public final class SearchEngine {
    public final Integer id;
    /**
     * Formatting it with the query in the %s slot gives the search address.
     */
    public final String urlTemplate;
    public final int nameRes;
    public final int iconRes;
    public final int iconTint;

    public SearchEngine(Integer id, String urlTemplate, int nameRes, int iconRes, int iconTint) {
        this.id = id;
        this.urlTemplate = urlTemplate;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }
}
