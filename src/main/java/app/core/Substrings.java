/*
 * Text index helper.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's text index helpers under a mangled name. */
public final class Substrings {
    private Substrings() {
    }

    /** The last index of text (StringsKt.getLastIndex). */
    public static int tail(CharSequence text) {
        // One less than the length: "abc" gives 2, and an empty text gives -1.
        return StringsKt.getLastIndex(text);
    }
}
