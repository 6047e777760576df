/*
 * Adds value.hashCode() to hash, then multiplies, wrapping on int overflow; value must be
 * non-null. Example: ("a", 0, 31) gives 97*31 = 3007.
 */
package app.core;

/**
 * One fold step of a generated hashCode: adds the value's hash to the running hash, then multiplies.
 */
public final class HashSupport {
    private HashSupport() {
    }

    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
