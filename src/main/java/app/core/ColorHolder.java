/*
 * Immutable wrapper that passes one ColorConfigState to whatever applies a colour mode.
 */
package app.core;

/** Holds the theming state whose colour a colour mode sets. */
public final class ColorHolder {
    public final ColorConfigState state;

    public ColorHolder(ColorConfigState state) {
        this.state = state;
    }
}
