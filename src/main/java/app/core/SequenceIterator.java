/*
 * Takes the sequence's iterator once, at construction, and forwards hasNext and next to it.
 */
package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Steps through a sequence once. */
public final class SequenceIterator implements Iterator {
    private final Iterator iterator;

    public SequenceIterator(Sequence sequence) {
        // A sequence that allows only one iteration is used up here.
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
