/*
 * Writes a byte array as text joined with the given separator.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's ByteArray.joinToString under a mangled name; the mask only marks defaulted arguments. */
public final class TextEncoder {
    private TextEncoder() {
    }

    public static String encodeGrouped(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        // The empty prefix and postfix and the limit of -1 mean every byte is written and "..."
        // never appears. With no transform, bytes {1, -1} and ", " give "1, -1".
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
