/*
 * Wraps an int code point so that sets and maps match letters regardless of case.
 */
package app.core;

/** One code point of a text; equal to another of the same letter in any case. */
public final class CodePoint {
    public final int value;

    public CodePoint(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Example: 'A' (65) and 'a' (97) both lower to 97, so they are equal.
        return other instanceof CodePoint && Character.toLowerCase(((CodePoint) other).value) == Character.toLowerCase(value);
    }

    @Override
    public int hashCode() {
        // Hashes the same lower-cased value that equals compares, so equal objects share a bucket.
        return Character.toLowerCase(value);
    }
}
