/*
 * Extends FilterState with the set of selected categories; the constructor passes the other nine
 * settings to FilterState unchanged and keeps the set as given.
 */
package app.core;

import java.util.Set;

/** A filter state with the selected categories. */
public final class FilterSelection extends FilterState {
    public final Set<?> selected;

    public FilterSelection(Set<?> selected, Object source, Object sorting, Object grouping, Object layout, int columns, boolean showHidden, boolean showLabels, int position, int revision) {
        super(source, sorting, grouping, layout, columns, showHidden, showLabels, position, revision);
        this.selected = selected;
    }
}
