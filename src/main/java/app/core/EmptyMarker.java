package app.core;

/**
 * Has no members; only its type can carry meaning.
 */
public final class EmptyMarker {
}
