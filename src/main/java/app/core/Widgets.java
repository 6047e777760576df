/*
 * Stores the context and theme source the DI graph passes in, in final fields.
 */
package app.core;

import android.content.Context;

/** Built by the DI graph from the services its factory resolves. */
public final class Widgets {
    public final Context context;
    public final ThemeSource themeSource;

    public Widgets(Context context, ThemeSource themeSource) {
        this.context = context;
        this.themeSource = themeSource;
    }
}
