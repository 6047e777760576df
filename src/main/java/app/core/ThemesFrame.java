package app.core;

/** A spilled local of ThemesActivity.loadThemes (held across suspension, never read). */
public final class ThemesFrame {
}
