/*
 * Immutable bundle of five colour ints for one card; all share type int, so the constructor's
 * argument order (text, shadow, ripple, background, icon tint) must be kept by hand.
 */
package app.core;

/** The colours of a wallpaper card. */
public final class ItemColors {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundColor;
    public final int iconTint;

    public ItemColors(int textColor, int shadowColor, int rippleColor, int backgroundColor, int iconTint) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundColor = backgroundColor;
        this.iconTint = iconTint;
    }
}
