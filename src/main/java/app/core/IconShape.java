package app.core;

/** The shapes a theme can give its icons. */
public enum IconShape {
    CIRCLE,
    SQUIRCLE,
    ROUNDED_SQUARE
}
