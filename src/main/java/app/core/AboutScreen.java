/*
 * An immutable pair handed to About row listeners. clickListener is typed Object, so a listener
 * must cast it before calling it.
 */
package app.core;

import android.content.Context;

/** The About screen as its row listeners see it: its context and the listener that rates the app. */
public final class AboutScreen {
    public final Context context;
    public final Object clickListener;

    public AboutScreen(Context context, Object clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }
}
