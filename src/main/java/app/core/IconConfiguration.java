package app.core;

/** A theme's icon settings. */
public final class IconConfiguration {
}
