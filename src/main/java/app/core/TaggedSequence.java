/*
 * Iterates one of two ways depending on kind: kind 4 sorts the text sequence, and every other kind
 * hands iteration to MatchIterator.
 */
package app.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A sequence of one of several kinds over two sources, such as a text and the MatchFinder that splits it;
 * kind 4 is a sequence (text) sorted by a comparator (matcher).
 */
public final class TaggedSequence implements ItemSequence {
    public final int kind;
    public final Object text;
    public final Object matcher;

    public TaggedSequence(int kind, Object text, Object matcher) {
        this.kind = kind;
        this.text = text;
        this.matcher = matcher;
    }

    @Override
    public Iterator iterator() {
        // Every call starts over, and kind 4 reads the whole text sequence into a new list each
        // time, so a change to its source shows in the next iteration.
        if (kind != 4) {
            return new MatchIterator(this);
        }
        ArrayList sorted = SequencesKt.toCollection((Sequence) text, new ArrayList());
        // List.sort is stable, so items the comparator ranks equal keep their sequence order:
        // sorting b1, a, b2 by letter gives a, b1, b2.
        sorted.sort((Comparator) matcher);
        return sorted.iterator();
    }
}
