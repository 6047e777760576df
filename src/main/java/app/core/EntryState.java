/*
 * Two final ints, mode and state, fixed at construction; nothing checks their range.
 */
package app.core;

public final class EntryState {
    public final int mode;
    public final int state;

    public EntryState(int mode, int state) {
        this.mode = mode;
        this.state = state;
    }
}
