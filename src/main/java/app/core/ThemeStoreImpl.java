package app.core;

/** Registered by the core module (ActivityActionHandler), which binds its definition to ThemeStore; no caller uses a member. */
public final class ThemeStoreImpl {
}
