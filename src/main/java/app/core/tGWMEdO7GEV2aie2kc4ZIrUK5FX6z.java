package app.core;

/** kotlinx.serialization's primitive-array builder: position, build and ensureCapacity under mangled names. */
public abstract class tGWMEdO7GEV2aie2kc4ZIrUK5FX6z {
    public abstract int NOwLXAAds6gS30J7hN4B();

    public abstract Object busyNyRPCiEaH4zSYX7sPMFvC();

    public abstract void hr6w8F1xgDLJqEYpSY1pgI2(int capacity);
}
