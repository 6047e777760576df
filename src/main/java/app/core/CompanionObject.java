package app.core;

/** RecentUsageTracker's empty companion. */
public final class CompanionObject {
}
