package app.core;

/** ThemesActivityCompanion under the other name its callers use. */
public final class ThemesCompanion extends ThemesActivityCompanion {
}
