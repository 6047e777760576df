package app.core;

import java.util.Arrays;

public final class YHJ8fgXH5j8xlMHfp1 extends tGWMEdO7GEV2aie2kc4ZIrUK5FX6z {
    public double[] busyNyRPCiEaH4zSYX7sPMFvC;
    public int hr6w8F1xgDLJqEYpSY1pgI2;

    @Override
    public final int NOwLXAAds6gS30J7hN4B() {
        return this.hr6w8F1xgDLJqEYpSY1pgI2;
    }

    @Override
    public final Object busyNyRPCiEaH4zSYX7sPMFvC() {
        // Returns only the filled prefix, as a separate array.
        return Arrays.copyOf(this.busyNyRPCiEaH4zSYX7sPMFvC, this.hr6w8F1xgDLJqEYpSY1pgI2);
    }

    /**
     * Ensures the buffer can hold capacity elements and never shrinks it.
     */
    @Override
    public final void hr6w8F1xgDLJqEYpSY1pgI2(int capacity) {
        double[] buffer = this.busyNyRPCiEaH4zSYX7sPMFvC;
        if (buffer.length < capacity) {
            // Grows to at least double the current length
            int length = buffer.length * 2;
            this.busyNyRPCiEaH4zSYX7sPMFvC = Arrays.copyOf(buffer, capacity < length ? length : capacity);
        }
    }
}
