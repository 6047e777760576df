/*
 * A single-method contract for finding successive matches by moving start forward.
 */
package app.core;

/** Finds the next match in text at or after start: a ValueWrapper of (index, length), or null when none is left. */
public interface MatchFinder {
    Object find(CharSequence text, int start);
}
