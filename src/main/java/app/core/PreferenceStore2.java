package app.core;

/** The launcher's configuration store, handed on by the DI graph. */
public interface PreferenceStore2 {
}
