/*
 * Immutable pairing of a float offset with the inner Transform it shifts; it declares no methods
 * of its own.
 */
package app.core;

/** Another transform moved by an offset. */
public final class OffsetTransform implements Transform {
    public final float offset;
    public final Transform inner;

    public OffsetTransform(float offset, Transform inner) {
        this.offset = offset;
        this.inner = inner;
    }
}
