/*
 * Iterator wrapper with a one-element look-ahead slot. While hasPeeked is set, hasNext and next
 * answer from the held element; otherwise they go to the source.
 */
package app.core;

import java.util.Iterator;

public final class PeekingIterator implements Iterator {
    public boolean hasPeeked;
    public Object peeked;
    public final Iterator source;

    public PeekingIterator(Iterator iterator) {
        // getClass() throws NullPointerException at once for a null iterator.
        iterator.getClass();
        this.source = iterator;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.hasPeeked || this.source.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        if (!this.hasPeeked) {
            return this.source.next();
        }
        Object next = this.peeked;
        this.hasPeeked = false;
        // Clearing the slot drops the held reference once it has been handed out.
        this.peeked = null;
        return next;
    }

    @Override // java.util.Iterator
    public void remove() {
        // With an element held, the source has already moved past it, so source.remove would act
        // on the wrong element.
        if (this.hasPeeked) {
            throw new IllegalStateException("Can't remove after you've peeked at next");
        }
        this.source.remove();
    }
}
