package app.core;

/** The theme settings before any theme is applied. */
public final class ThemeDefaults {
    public static final ThemeConfig DEFAULT = new ThemeConfig(1f);

    private ThemeDefaults() {
    }
}
