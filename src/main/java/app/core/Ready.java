package app.core;

/** A launch that has been prepared; it is kept once reached. */
public final class Ready extends StateValue {
    public Ready(long sequence) {
        super(sequence);
    }
}
