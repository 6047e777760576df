package app.core;

/** SystemStateObserver's companion; it holds nothing. */
public final class SystemStateCompanion {
}
