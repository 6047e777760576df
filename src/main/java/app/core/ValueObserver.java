package app.core;

/** Something told when an observed value changes. */
public interface ValueObserver {
}
