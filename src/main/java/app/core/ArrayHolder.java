package app.core;

/** A set of enabled indexes. */
public final class ArrayHolder {
    public final java.util.BitSet enabled = new java.util.BitSet();

    public void enable(int index) {
        enabled.set(index);
    }
}
