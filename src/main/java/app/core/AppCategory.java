/*
 * Wraps one int category value, fixed at construction.
 */
package app.core;

/** An item's category. */
public final class AppCategory {
    public final int category;

    public AppCategory(int category) {
        this.category = category;
    }
}
