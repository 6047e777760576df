/*
 * Pairs a compatibility check, accepts, with an ordering, compareTo, over arbitrary objects.
 */
package app.core;

public interface Prioritized {
    boolean accepts(Object other);

    int compareTo(Object other);
}
