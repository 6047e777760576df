package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as ThemeSource. */
public final class SoundPlayer implements ThemeSource {
}
