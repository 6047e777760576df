package app.core;

/** A style built from its defaults by a configuration block (ColorResolver.resolve); Defaults holds the app's one. */
public final class StyleValue {
}
