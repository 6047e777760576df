package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as IconSource. */
public final class FontLoader implements IconSource {
}
