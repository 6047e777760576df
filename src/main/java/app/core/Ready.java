/*
 * A LoadState whose sequence is fixed at construction; INSTANCE uses sequence 0.
 */
package app.core;

/** A launch that has been prepared; it is kept once reached. */
public final class Ready extends StateValue implements LoadState {
    /** A video wallpaper ready to play. */
    public static final Ready INSTANCE = new Ready(0);

    public Ready(long sequence) {
        super(sequence);
    }
}
