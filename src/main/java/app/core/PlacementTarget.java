/*
 * An immutable pair of level and index that identifies where items go.
 */
package app.core;

/** Where items are placed: a level (0 is the home page itself) and an index on it. */
public final class PlacementTarget {
    public final int level;
    public final int index;

    public PlacementTarget(int level, int index) {
        this.level = level;
        this.index = index;
    }
}
