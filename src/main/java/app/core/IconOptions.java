package app.core;

/** Options of one icon load, passed through to the loader unchanged. */
public final class IconOptions {
}
