/*
 * Computes a HashMap initial capacity from an expected entry count.
 */
package app.core;

/** Kotlin's mapCapacity: the initial capacity that holds expectedSize entries without a rehash. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative counts come back unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            // Example: 2 gives 3.
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            // Example: 12 gives 12 / 0.75 + 1 = 17, which holds 12 entries under a 0.75 load
            // factor.
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        // From 2^30 upward the result is capped at Integer.MAX_VALUE.
        return Integer.MAX_VALUE;
    }
}
