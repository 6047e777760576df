/*
 * An Iterable over a descriptor's element names. Each call to iterator builds a fresh NameIterator
 * over the descriptor, so the names can be walked more than once.
 */
package app.core;

import java.util.Iterator;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** A descriptor's element names as an Iterable (kind 3: the names of an enum's entries). */
public final class ElementNames implements Iterable {
    public final int kind;
    public final SerialDescriptor descriptor;

    public ElementNames(int kind, SerialDescriptor descriptor) {
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public Iterator iterator() {
        return new NameIterator(descriptor);
    }
}
