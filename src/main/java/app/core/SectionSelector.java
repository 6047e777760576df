/*
 * Tracks which owner is driving the selection and whether selecting is on, and can switch on the
 * shared SelectionState.
 */
package app.core;

/** The list's selection as the scrollbar drives it while dragging. */
public final class SectionSelector {
    public final SelectionState state;
    public final SectionHolder holder;
    public boolean selectionEnabled;
    public Object selecting;

    public SectionSelector(SelectionState state, SectionHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    /** Who is selecting (the dragging scrollbar), or null when it lets go. */
    public void setSelecting(Object owner, boolean on) {
        // Turning off always clears the owner along with the flag.
        selecting = on ? owner : null;
        selectionEnabled = on;
    }

    public void selectNext() {
        state.enabled = true;
    }
}
