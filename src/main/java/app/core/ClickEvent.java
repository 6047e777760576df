/*
 * A general event object that carries whichever fields a caller fills in. Only the bitmap is fixed
 * at construction. The other fields are set afterwards, and each caller reads only the ones it
 * needs.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

/**
 * An event handed to a screen: the view it came from, a result intent, an icon bitmap or a sub id,
 * depending on the caller.
 */
public class ClickEvent extends NamedEntry {
    public final Bitmap bitmap;
    public SubIdentifier subId;
    public Intent data;
    public View view;
    /** The stored shortcut a shortcut click opens. */
    public ShortcutEntity target;
    /** The profile the item belongs to; the current user unless the item says otherwise. */
    public UserInfo userInfo = UserInfo.current();
    /** The account an account event is about. */
    public Account account;
    /** Whether the failed request an event stands for may be sent again. */
    public boolean retryable;

    public ClickEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * With no argument, the bitmap is null.
     */
    public ClickEvent() {
        this(null);
    }

    /**
     * Returns false unless a caller has set retryable.
     */
    public boolean isRetryable() {
        return retryable;
    }
}
