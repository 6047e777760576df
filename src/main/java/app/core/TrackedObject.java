package app.core;

/** An object a WeakTagReference watches; nothing calls it yet. */
public interface TrackedObject {
}
