package app.core;

/** The row or dialog a settings change listener is told of. */
public interface SettingsRow {
}
