/*
 * Only stores kind, set once by the constructor; it has no other members.
 */
package app.core;

/** Composes a vibration pattern on an AnimatedView; kind picks the pattern. */
public final class VibrationPatternDispatcher {
    public final int kind;

    public VibrationPatternDispatcher(int kind) {
        this.kind = kind;
    }
}
