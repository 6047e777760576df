package app.core;

/**
 * Kotlin's BooleanRef: a flag a lambda shares with the code around it. The callers name its one
 * value by their use of it.
 */
public final class AnyconsConfigHolder {
    /** Set to let the next pack-list update pass without loading an entry. */
    public boolean skipLoad;
    /** Set once the events query has reported an event. */
    public boolean hasEvents;
}
