package app.core;

/** Dependency handed on by the DI graph; the usage-statistics sources hold it. */
public interface UsageEventFilter {
}
