package app.core;

/** The companion of dralalio.launcher.themes.ThemesActivity. */
public class ThemesActivityCompanion {
}
