/*
 * One static helper that appends text and then a single char to the builder, and returns the built
 * string.
 */
package app.core;

/** Kotlin's string-builder tail (append the last parts, then toString) under a mangled name. */
public final class Timers {
    private Timers() {
    }

    public static String appendAndBuild(StringBuilder builder, String text, char last) {
        return builder.append(text).append(last).toString();
    }
}
