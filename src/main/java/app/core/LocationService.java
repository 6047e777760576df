package app.core;

/** The weather location service. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class LocationService implements WallpaperSettingsHook {
}
