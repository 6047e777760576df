package app.core;

/** Per-composition performance timer; AnimationComposition only creates it. */
public final class PerfTimer {
}
