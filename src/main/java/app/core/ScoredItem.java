/*
 * Pairs a search hit with its match and query.
 */
package app.core;

/** A search hit: the source, where its text matched and the query. */
public final class ScoredItem {
    public final Object value;
    public final MatchResult match;
    public final String query;

    public ScoredItem(Object value, MatchResult match, String query) {
        this.value = value;
        this.match = match;
        this.query = query;
    }

    /** Higher for a match nearer the start of the text. */
    public int score() {
        // Negating the start ranks earlier matches higher: a match at 0 scores 0, one at 5 scores
        // -5.
        return -match.getFirst();
    }
}
