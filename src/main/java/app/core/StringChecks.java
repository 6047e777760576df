/*
 * Null-or-blank text test.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's isNullOrBlank under a mangled name. */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isBodyBlank(CharSequence text) {
        // null, "" and "  " all give true; "a" gives false.
        return text == null || StringsKt.isBlank(text);
    }
}
