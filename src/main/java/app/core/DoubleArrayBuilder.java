/*
 * A growable double buffer for a primitive-array builder: ensureCapacity grows buffer, position
 * counts the filled slots, and build copies out that filled prefix.
 */
package app.core;

import java.util.Arrays;

public final class DoubleArrayBuilder extends PrimitiveArrayBuilder {
    public double[] buffer;
    public int position;

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final Object build() {
        // Returns only the filled prefix, as a separate array.
        return Arrays.copyOf(this.buffer, this.position);
    }

    /**
     * Ensures the buffer can hold capacity elements and never shrinks it.
     */
    @Override
    public final void ensureCapacity(int capacity) {
        double[] buffer = this.buffer;
        if (buffer.length < capacity) {
            // Grows to at least double the current length
            int length = buffer.length * 2;
            // Takes the larger of double the length and the request. A length-4 buffer asked for 5
            // grows to 8, asked for 20 grows to 20, and an empty buffer goes straight to the
            // requested capacity.
            this.buffer = Arrays.copyOf(buffer, capacity < length ? length : capacity);
        }
    }
}
