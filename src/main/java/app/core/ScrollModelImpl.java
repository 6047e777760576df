/*
 * Keeps the list's count and position and pushes each change to every registered listener.
 */
package app.core;

/** The list's scroll state: its item count, first visible position, layout and insets. */
public final class ScrollModelImpl implements ScrollModel {
    public final ListenerList listeners = new ListenerList();
    public final LayoutConfig layoutConfig;
    public final ContentInsets insets;
    public int itemCount;
    public int position;

    public ScrollModelImpl(LayoutConfig layoutConfig, ContentInsets insets) {
        this.layoutConfig = layoutConfig;
        this.insets = insets;
    }

    /**
     * Both fields are set before any listener runs, so each one reads the new values from the
     * model it is handed.
     */
    public void update(int itemCount, int position) {
        this.itemCount = itemCount;
        this.position = position;
        for (Object listener : listeners.listeners) {
            ((ScrollStateListener) listener).onScrollModelChanged(this);
        }
    }
}
