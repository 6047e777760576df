/*
 * Static helpers that forward to Kotlin's range functions. Two of them clamp a value into a closed
 * range, and groupAt builds a MatchResult for a half-open range.
 */
package app.core;

import kotlin.ranges.RangesKt;

/** Kotlin's range helpers under a mangled name. */
public final class AnimationAwaiter {
    private AnimationAwaiter() {
    }

    /** value kept within [min, max] (RangesKt.coerceIn). */
    public static int newMatchState(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** value kept within [min, max] (RangesKt.coerceIn). */
    public static double clamp(double value, double min, double max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The range from start up to, not including, end (RangesKt.until). */
    public static MatchResult groupAt(int start, int end) {
        // Subtracting one from end makes the last value inclusive, so groupAt(2, 5) builds (2, 4,
        // 1).
        return new MatchResult(start, end - 1, 1);
    }
}
