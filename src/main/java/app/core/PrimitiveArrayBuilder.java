/*
 * An abstract contract of position, build and ensureCapacity that subclasses implement over their
 * own backing array.
 */
package app.core;

/** kotlinx.serialization's primitive-array builder: position, build and ensureCapacity (the library's own are internal). */
public abstract class PrimitiveArrayBuilder {
    public abstract int getPosition();

    public abstract Object build();

    public abstract void ensureCapacity(int capacity);
}
