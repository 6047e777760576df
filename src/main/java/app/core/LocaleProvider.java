package app.core;

/** Registered by the core module (ActivityActionHandler); Dependencies holds it. */
public final class LocaleProvider {
}
