/*
 * Checks MatchIterator, which splits a TaggedSequence's text at the matches its MatchFinder
 * reports and yields the pieces between them as MatchResults with inclusive first and last
 * indices. The pieces helper drains the iterator and cuts each result back out of the text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class MatchIteratorTest {
    private static List<String> pieces(String text, MatchFinder finder) {
        MatchIterator it = new MatchIterator(new TaggedSequence(0, text, finder));
        List<String> out = new ArrayList<>();
        while (it.hasNext()) {
            MatchResult r = (MatchResult) it.next();
            // getLast is inclusive, hence the +1; an empty piece has last equal to first minus
            // one, so substring gives "".
            out.add(text.substring(r.getFirst(), r.getLast() + 1));
        }
        return out;
    }

    @Test
    public void yieldsThePiecesBetweenMatchesAndTheTail() {
        MatchFinder commas = (text, start) -> {
            int i = text.toString().indexOf(',', start);
            // A null answer means no further match, so the rest of the text becomes the final
            // piece. With a trailing comma, that tail is "".
            return i < 0 ? null : new ValueWrapper(i, 1);
        };
        assertEquals(List.of("a", "bc", ""), pieces("a,bc,", commas));
    }

    @Test
    public void stepsOverZeroLengthMatches() {
        MatchFinder everyGap = (text, start) -> start < text.length() ? new ValueWrapper(start, 0) : null;
        // A zero-length match at every position turns "ab" into "", "a", "b". The expected list
        // shows the search moving one past each empty match instead of finding the same one again.
        assertEquals(List.of("", "a", "b"), pieces("ab", everyGap));
    }

    @Test(expected = NoSuchElementException.class)
    public void nextAfterTheEndThrows() {
        MatchIterator it = new MatchIterator(new TaggedSequence(0, "x", (MatchFinder) (t, s) -> null));
        // A finder that never matches yields one piece, the whole text. After it, hasNext is false
        // and a second next throws.
        it.next();
        assertFalse(it.hasNext());
        it.next();
    }
}
