/*
 * A backed-up widget named either by an item key or by its provider; each constructor sets exactly
 * one of the two and leaves the other null. widgetId and flags stay zero until a restore fills
 * them in.
 */
package app.core;

import android.content.ComponentName;

/**
 * One backed-up home widget: its provider (or the key it is named by), and after a restore the
 * widget id bound to it.
 */
public final class WidgetBackupItem {
    public final ItemKey key;
    public final ComponentName provider;
    public int widgetId;
    /** Failure bits of its restore: 8 when binding the widget was not allowed. */
    public int flags;

    public WidgetBackupItem(ItemKey key) {
        this.key = key;
        this.provider = null;
    }

    public WidgetBackupItem(ComponentName provider) {
        this.key = null;
        this.provider = provider;
    }
}
