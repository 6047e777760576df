package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Appenders {
    private Appenders() {
    }

    public static int compareInts(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** The tail of a generated toString: the last value and the closing text. */
    public static String appendTail(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
