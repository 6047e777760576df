/*
 * A plain AppWidgetHostView with no added behaviour.
 */
package app.core;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/** The view a widget is shown in; LazyFactory hands it on. */
public class ClientHolder extends AppWidgetHostView {
    public ClientHolder(Context context) {
        super(context);
    }

    /**
     * Returns the same instance unchanged; it wraps nothing and copies nothing.
     */
    public static ClientHolder of(ClientHolder holder) {
        return holder;
    }
}
