/*
 * An immutable description of one sheet row: fourteen final fields taken from the constructor with
 * no checks or copies. The texts and callbacks therefore stay shared with the caller.
 */
package app.core;

/** A sheet tile: texts, icons, actions, selection state and the layout it is drawn with. */
public final class TileItem {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final TripleFunction leadingIcon;
    public final BreakerDecision emphasis;
    public final TripleFunction onClick;
    public final Action secondaryAction;
    public final int index;
    public final Object tag;
    public final boolean checked;
    public final int layoutId;
    public final WallpaperCallback indicator;
    public final boolean enabled;
    public final boolean highlighted;
    public final Action trailingAction;

    /**
     * Arguments are positional in field order, and several pairs share a type. These are title and
     * subtitle, leadingIcon and onClick, secondaryAction and trailingAction, index and layoutId,
     * and the three booleans, so a swap still compiles.
     */
    public TileItem(CharSequence title, CharSequence subtitle, TripleFunction leadingIcon, BreakerDecision emphasis,
            TripleFunction onClick, Action secondaryAction, int index, Object tag, boolean checked, int layoutId,
            WallpaperCallback indicator, boolean enabled, boolean highlighted, Action trailingAction) {
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.emphasis = emphasis;
        this.onClick = onClick;
        this.secondaryAction = secondaryAction;
        this.index = index;
        this.tag = tag;
        this.checked = checked;
        this.layoutId = layoutId;
        this.indicator = indicator;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.trailingAction = trailingAction;
    }
}
