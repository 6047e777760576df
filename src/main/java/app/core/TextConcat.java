/*
 * Joins three strings in order, and a null part appears as the text "null".
 */
package app.core;

/** Kotlin's string-template concatenation of three parts. */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
