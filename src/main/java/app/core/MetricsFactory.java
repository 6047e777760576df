package app.core;

/**
 * The companion of ClockTextMetrics; it has no members of its own.
 */
public final class MetricsFactory {
}
