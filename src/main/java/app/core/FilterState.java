/*
 * Holds nine list settings in public final fields that the constructor copies without checks.
 * Changing one setting means building a new FilterState, or a FilterSelection, that copies the
 * others, which is how the filter case of ActionDispatcher2 updates FilterStateHolder.
 */
package app.core;

/** How the app list is filtered, sorted, grouped and laid out. */
public class FilterState {
    public final Object source;
    public final Object sorting;
    public final Object grouping;
    public final Object layout;
    public final int columns;
    public final boolean showHidden;
    public final boolean showLabels;
    public final int position;
    public final int revision;

    public FilterState(Object source, Object sorting, Object grouping, Object layout, int columns, boolean showHidden, boolean showLabels, int position, int revision) {
        this.source = source;
        this.sorting = sorting;
        this.grouping = grouping;
        this.layout = layout;
        this.columns = columns;
        this.showHidden = showHidden;
        this.showLabels = showLabels;
        this.position = position;
        this.revision = revision;
    }
}
