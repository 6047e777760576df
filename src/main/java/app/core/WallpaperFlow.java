package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as Alarm. */
public final class WallpaperFlow implements Alarm {
}
