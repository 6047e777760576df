/*
 * Walks a SerialDescriptor's element names from index 0 to getElementsCount minus one; for
 * elements id and name it yields id, then name. remove keeps Iterator's default of throwing
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The element names of a descriptor, in index order. */
public final class NameIterator implements Iterator {
    public final SerialDescriptor descriptor;
    private int index;

    public NameIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean hasNext() {
        return index < descriptor.getElementsCount();
    }

    @Override
    public Object next() {
        return descriptor.getElementName(index++);
    }
}
