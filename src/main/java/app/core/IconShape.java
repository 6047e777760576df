/*
 * Theme icon shapes. IconRenderBlock maps each one to an AvatarShape by name, with SQUIRCLE
 * becoming SQUARE.
 */
package app.core;

/** The shapes a theme can give its icons. */
public enum IconShape {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE;

    /** The shape freshly drawn icons get: the circle, until a theme gives its own. */
    public static IconShape current() {
        return CIRCLE;
    }
}
