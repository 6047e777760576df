/*
 * Non-final base that stores one Context; subclasses inherit the field and read it directly.
 */
package app.core;

import android.content.Context;

/** Whatever a callback reads its context from: a screen or a dialog's owner. */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }
}
