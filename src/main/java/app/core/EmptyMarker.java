package app.core;

/**
 * Has no members; only its type can carry meaning.
 * Declares no fields or methods, so instances carry no state.
 * Declares no members.
 */
public final class EmptyMarker {
}
