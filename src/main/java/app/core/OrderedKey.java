/*
 * Comparable key ordered first by priority tier, then by a number within the tier.
 */
package app.core;

public abstract class OrderedKey implements Prioritized {
    public final Priority priority;
    public final int order;

    public OrderedKey(Priority priority, int orderInSameTier) {
        this.priority = priority;
        this.order = orderInSameTier;
    }

    /**
     * Accepts every key by default; an override can narrow this.
     */
    public boolean isCompatibleWith(OrderedKey other) {
        return true;
    }

    @Override
    public boolean accepts(Object other) {
        // A non-OrderedKey argument throws ClassCastException.
        return isCompatibleWith((OrderedKey) other);
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedKey other = (OrderedKey) obj;
        int compareTo = this.priority.compareTo(other.priority);
        if (compareTo != 0) {
            return compareTo;
        }
        // Ties on priority fall back to order, so keys 2 and 5 are ranked by order alone.
        return StringUtils.compare(this.order, other.order);
    }
}
