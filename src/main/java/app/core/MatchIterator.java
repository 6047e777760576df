/*
 * Lazy iterator that walks the source text, asking the source's finder for one match at a time and
 * turning the span before each match into a result. After the last match, or when none is found,
 * one final result covers the rest of the input and iteration ends. hasNext and next both call
 * computeNext only when state is -1. The piece is cached in current with state 1, and next hands
 * it out and resets state to -1. matchStart marks where the next piece begins, and nextSearch
 * marks where the finder looks next, with -1 meaning done.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchIterator implements Iterator, MatchSource {
    public final TaggedSequence source;

    // 1 -> computed value available via current
    // 0 -> iteration finished
    // -1 -> need to compute next value
    public int state = -1;
    public MatchResult current;

    public int matchStart;
    public int nextSearch;

    public MatchIterator(TaggedSequence match) {
        source = match;
        // nextSearch starts at the same position as matchStart, so the first search begins where
        // the first piece begins.
        matchStart = AnimationAwaiter.newMatchState(0, 0, ((CharSequence) match.text).length());
        nextSearch = matchStart;
    }

    // Finds the next match (or the remaining tail) and updates state
    public final void computeNext() {
        CharSequence text = (CharSequence) source.text;
        // Set to -1 only after the tail result has been produced, so the tail is returned exactly
        // once.
        if (nextSearch < 0) {   // No more results
            state = 0;
            current = null;
            return;
        }
        // Reached when a zero-length match at the very end pushed nextSearch one past the text
        // length.
        if (nextSearch > text.length()) {   // The rest of the input
            current = new MatchResult(matchStart, Substrings.tail(text), 1);
            nextSearch = -1;
        } else {
            ValueWrapper found = (ValueWrapper) ((MatchFinder) source.matcher).find(text, nextSearch);
            if (found == null) {
                current = new MatchResult(matchStart, Substrings.tail(text), 1);
                nextSearch = -1;
            } else {
                int matchIndex = ((Number) found.first).intValue();
                int matchLength = ((Number) found.second).intValue();
                current = AnimationAwaiter.groupAt(matchStart, matchIndex);
                matchStart = matchIndex + matchLength;
                // Example: an empty match at index 3 gives matchStart 3 and nextSearch 4, so the
                // finder cannot return the same empty match again and loop forever.
                nextSearch = matchStart + (matchLength == 0 ? 1 : 0); // Step over zero-length
            }
        }
        state = 1;
    }

    @Override
    public boolean hasNext() {
        if (state == -1) {
            computeNext();
        }
        return state == 1;
    }

    @Override
    public Object next() {
        if (state == -1) {
            computeNext();
        }
        if (state == 0) {
            throw new NoSuchElementException();
        }
        MatchResult value = current;
        // Drops the reference so the iterator holds nothing between calls.
        current = null;
        state = -1;
        return value;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
