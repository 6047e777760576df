package app.core;

/**
 * Declares no members, so any class can implement it without adding code.
 * Declares no methods; implementing it only tags a type.
 */
public interface Marker {
}
