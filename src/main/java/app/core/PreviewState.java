/*
 * An immutable record of a single mode, fixed at construction.
 */
package app.core;

/** The mode the preview's thumbnail holder was built for. */
public final class PreviewState {
    public final int mode;

    public PreviewState(int mode) {
        this.mode = mode;
    }
}
