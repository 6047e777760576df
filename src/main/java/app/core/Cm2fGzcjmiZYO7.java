package app.core;

import kotlin.ranges.RangesKt;

/** Kotlin's Long.coerceIn under a mangled name. */
public final class Cm2fGzcjmiZYO7 {
    private Cm2fGzcjmiZYO7() {
    }

    public static long dvdQovoZ3JbkFZyZHwzrFvvtSWCD(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
