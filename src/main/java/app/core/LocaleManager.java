package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as CrashLogger. */
public final class LocaleManager implements CrashLogger {
}
