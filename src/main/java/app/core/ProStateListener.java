package app.core;

/** Told when the Pro state changes. */
public interface ProStateListener {
}
