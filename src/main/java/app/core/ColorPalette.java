/*
 * Holds the ColorConfigState given at construction; the reference never changes.
 */
package app.core;

/** Built by the DI graph from the services its factory resolves. */
public final class ColorPalette {
    public final ColorConfigState colorConfigState;

    public ColorPalette(ColorConfigState colorConfigState) {
        this.colorConfigState = colorConfigState;
    }
}
