/*
 * Gives a mangled name to Kotlin's CharSequence.first().
 */
package app.core;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.first() under a mangled name. */
public final class CharUtils {
    private CharUtils() {
    }

    public static char firstChar(CharSequence text) {
        // Throws NoSuchElementException when the text is empty.
        return StringsKt.first(text);
    }
}
