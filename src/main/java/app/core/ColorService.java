package app.core;

/** The wallpaper colour service. Registered with the DI graph (FormatStep 28); no code calls a member of it. */
public final class ColorService {
}
