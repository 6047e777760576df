/*
 * Marks a launch still in preparation, passing its sequence number to StateValue.
 */
package app.core;

/** A launch that is still being prepared; a newer Pending replaces it. */
public final class Pending extends StateValue {
    public Pending(long sequence) {
        super(sequence);
    }
}
