package app.core;

/** The running state of an animated usage counter. */
public final class Counter {
}
