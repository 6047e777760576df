/*
 * Orders CachedSource entries by the text of their entry.
 */
package app.core;

import java.util.Comparator;

/** Kind 6: shorter texts first, so the closest match to a one-char query leads; then by text. */
public final class MatchComparator implements Comparator<Object> {
    public final int kind;
    public final String query;

    public MatchComparator(int kind, String query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = ((CachedSource) a).entry.text();
        String second = ((CachedSource) b).entry.text();
        int byLength = Integer.compare(first.length(), second.length());
        // Example: Mail and Maps both have length 4, so compareToIgnoreCase puts Mail first;
        // Chrome, with length 6, follows both. Texts that differ only in case compare as 0.
        return byLength != 0 ? byLength : first.compareToIgnoreCase(second);
    }
}
