package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as Backup. */
public final class AppInfoCache implements Backup {
}
