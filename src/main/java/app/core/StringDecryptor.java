/*
 * Wrapper for trimIndent.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's String.trimIndent under the name the code calls it by. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String trimIndent(String text) {
        // Removes the smallest common indent from every line, and drops a blank first or last
        // line.
        return StringsKt.trimIndent(text);
    }
}
