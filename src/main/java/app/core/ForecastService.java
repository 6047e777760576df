package app.core;

/**
 * What the wallpaper and weather module (FormatStep 28) registers and binds as the ThemeLoader: the theme store.
 * No code calls a member of it.
 */
public interface ForecastService {
}
