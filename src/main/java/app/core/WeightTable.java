/*
 * Samples the curve once, in the constructor.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** A curve sampled at size evenly spaced points from 0 to 1, both ends included. */
public final class WeightTable {
    public final double[] values;
    public final int lastIndex;

    public WeightTable(int size, Function1 curve) {
        this.values = new double[size];
        this.lastIndex = size - 1;
        for (int i = 0; i < size; i++) {
            // x is i over lastIndex, so size 5 samples at 0, 0.25, 0.5, 0.75 and 1; size 1
            // computes 0/0, which is NaN.
            values[i] = ((Number) curve.invoke((double) i / lastIndex)).doubleValue();
        }
    }
}
