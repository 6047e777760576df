package app.core;

/** Registered by the app module (b/ChangeEvent); the DI graph hands it on as a dependency. */
public final class Haptics {
}
