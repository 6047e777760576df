/*
 * Orders by ascending tier; Integer.compare avoids the overflow that subtracting extreme tiers
 * could cause.
 */
package app.core;

/** A priority tier; a lower tier sorts first. */
public final class Priority implements Comparable<Priority> {
    public final int tier;

    public Priority(int tier) {
        this.tier = tier;
    }

    @Override
    public int compareTo(Priority other) {
        // Tiers 1 and 3 compare as negative, so tier 1 sorts first.
        return Integer.compare(this.tier, other.tier);
    }
}
