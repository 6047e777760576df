package app.core;

/** A theme's colour settings. */
public final class ThemeColor {
}
