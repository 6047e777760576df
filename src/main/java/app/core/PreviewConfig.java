/*
 * An immutable mode value; getMode returns the field for callers that read it through a method.
 */
package app.core;

/** The at-a-glance style the preview shows: its mode picks the thumbnail holder. */
public final class PreviewConfig {
    public final int mode;

    public PreviewConfig(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
