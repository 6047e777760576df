package app.core;

/** Marks a read-only iterator (Kotlin's KMappedMarker). */
public interface MatchSource {
}
