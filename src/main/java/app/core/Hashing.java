/*
 * Null contributes 0, so combine(null, 7, 31) is 7*31 = 217; otherwise it matches
 * HashSupport.combineHash.
 */
package app.core;

/** Kotlin's data-class hash step: folds a nullable value into the running hash. */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
