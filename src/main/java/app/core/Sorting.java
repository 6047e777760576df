/*
 * Holds the five services the DI graph hands over when it builds sorting.
 */
package app.core;

import android.content.Context;

/** Built by the DI graph from the services its factory resolves. */
public final class Sorting {
    public final Grid grid;
    public final Context context;
    public final Wallpaper wallpaper;
    public final ColorConfigState colorConfigState;
    public final SortSettings sortSettings;

    /**
     * Each field is final and set only here, so a Sorting never swaps a service after it is built.
     */
    public Sorting(Grid grid, Context context, Wallpaper wallpaper, ColorConfigState colorConfigState, SortSettings sortSettings) {
        this.grid = grid;
        this.context = context;
        this.wallpaper = wallpaper;
        this.colorConfigState = colorConfigState;
        this.sortSettings = sortSettings;
    }
}
