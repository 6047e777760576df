/*
 * Static bridge to Kotlin's startsWith. An empty prefix always matches, and ignoreCase compares
 * characters without regard to case.
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's String.startsWith(prefix, ignoreCase) under a mangled name. */
public final class Matching {
    private Matching() {
    }

    public static boolean matches(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
