package app.core;

/** A theme's font settings. */
public final class FontConfiguration {
}
