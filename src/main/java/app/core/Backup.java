package app.core;

/** Dependency handed on by the DI graph; the usage-statistics sources are built beside it. */
public interface Backup {
}
