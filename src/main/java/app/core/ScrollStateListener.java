/*
 * Mixes one-way event callbacks with query methods (item count, sections, insets, scroll offset,
 * activity) in one interface.
 */
package app.core;

import java.util.List;

/** What a section scrollbar hears from its list and settings, and what it tells its base about its sections. */
public interface ScrollStateListener {
    void onHandleReleased();

    void onScrollbarEnabledChanged(boolean enabled);

    void onScrollStopped();

    void onGestureSettingsChanged();

    /** Takes the scrollbar view's width, which SectionScrollController lays its sections out across. */
    void onHeightChanged(int width);

    int getItemCount();

    float computeScrollOffset(float fraction);

    ContentInsets getOverlayState();

    boolean isActive();

    List getSections();

    void onPressReleased();

    /**
     * ScrollModelImpl.update calls this on every registered listener after storing the new count
     * and position.
     */
    void onScrollModelChanged(ScrollModel model);
}
