package app.core;

/** A local that ResultProvider.provide keeps in its frame across a suspension. */
public final class SpilledState {
}
