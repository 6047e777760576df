/*
 * An abstract growable buffer: ensureCapacity takes a minimum size, getSize counts the elements,
 * and build returns them.
 */
package app.core;

/** Growable buffer used while decoding a primitive array. */
public abstract class PrimitiveBuilderBase {
    /** The array holding the getSize() elements added so far. */
    public abstract Object build();

    public abstract void ensureCapacity(int leastCapacity);

    public abstract int getSize();
}
