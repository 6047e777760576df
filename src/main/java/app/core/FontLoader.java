package app.core;

/** Registered by the app module (b/ChangeEvent) and also resolved as IconSource; Dependencies holds it. */
public final class FontLoader implements IconSource {
}
