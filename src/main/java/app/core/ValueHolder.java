/*
 * Pairs an int position with a Lazy value, which is computed only when first read.
 */
package app.core;

import kotlin.Lazy;

/** A value with its position; the position message (ActionDispatcher3 case 6) reads both. */
public class ValueHolder {
    public final int position;
    public final Lazy value;

    public ValueHolder(int position, Lazy value) {
        this.position = position;
        this.value = value;
    }
}
