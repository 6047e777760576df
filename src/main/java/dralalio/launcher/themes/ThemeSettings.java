package dralalio.launcher.themes;

/** A theme's settings as the theme store describes them (see ThemeSettingsPart). */
public final class ThemeSettings {
    public static final Object Companion = new Object();

    private ThemeSettings() {
    }
}
