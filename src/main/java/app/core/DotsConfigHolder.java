/*
 * Keeps the colour state as an untyped final Object, so readers cast it to the type they expect.
 */
package app.core;

/** The Dots style editor's theme state: the current theme's palette is read from colorState. */
public final class DotsConfigHolder {
    public final Object colorState;

    public DotsConfigHolder(Object colorState) {
        this.colorState = colorState;
    }
}
