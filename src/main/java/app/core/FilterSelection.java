package app.core;

import java.util.Set;

/** A filter state with the selected categories. */
public final class FilterSelection {
    public final Set<?> selected;
    public final FilterState state;

    public FilterSelection(Set<?> selected, Object source, Object sorting, Object grouping, Object layout, int columns, boolean showHidden, boolean showLabels, int position, int revision) {
        this.selected = selected;
        this.state = new FilterState(source, sorting, grouping, layout, columns, showHidden, showLabels, position, revision);
    }
}
