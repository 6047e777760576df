/*
 * Kotlin text trimming helper.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin string helpers. */
public final class Strings {
    public static CharSequence trim(CharSequence text) {
        // Drops leading and trailing characters for which Kotlin's isWhitespace is true.
        return StringsKt.trim(text);
    }
}
