/*
 * Holds the selection flag and active section, and answers whether a section can be scrolled to.
 */
package app.core;

/** The list's selection: its adapter, the section rows, and the section the selection is in. */
public final class SelectionState {
    public final ItemAdapter adapter;
    public final SectionHolder pendingSection;
    public Object activeSection;
    public boolean enabled;

    public SelectionState(ItemAdapter adapter, SectionHolder pendingSection) {
        this.adapter = adapter;
        this.pendingSection = pendingSection;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** A section can be scrolled to once it has rows to show. */
    public boolean canScrollTo(Object section) {
        // Null gives false; otherwise only whether there are rows matters, not which section was
        // passed.
        return section != null && !pendingSection.getItems().isEmpty();
    }
}
