/*
 * Holds three colour ints both as named fields and as an array that the constructor builds once.
 */
package dralalio.launcher.theming;

// Not final: app.core and b name the same palette and extend this one.
public class ColorPalette {
    public final int baseColor;
    public final int foregroundColor;
    public final int backgroundColor;

    /** The base, foreground and background colors in that order. */
    public final int[] colors;

    public ColorPalette(int baseColor, int foregroundColor, int backgroundColor) {
        this.baseColor = baseColor;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        // colors is a public array, so a write into it does not change the named fields.
        this.colors = new int[]{baseColor, foregroundColor, backgroundColor};
    }
}
