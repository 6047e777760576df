/*
 * Keeps a switch row's state in public mutable fields. The constructor sets only the title
 * (through RowItem), checked and listener; enabled starts true, and every other field starts null
 * or false.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * A settings row with a switch: its state, second line and icon (a drawable, or a drawable
 * resource id loaded when the row shows), and the listener told of its new state.
 */
public final class ToggleItem extends RowItem {
    public boolean checked;
    public boolean enabled = true;
    public CharSequence secondaryText;
    public Action action;
    public Object icon;
    public boolean hasDrawable;
    public Drawable drawable;
    public final TripleFunction listener;

    public ToggleItem(CharSequence title, boolean checked, TripleFunction listener) {
        super(title);
        this.checked = checked;
        this.listener = listener;
    }
}
