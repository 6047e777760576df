/*
 * Draws a widget's icon bitmap as a drawable and keeps the widget's provider info beside it.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

/** A widget without a preview image, drawn as its themed icon. */
public final class WidgetDrawable extends BitmapDrawable {
    public final AppWidgetProviderInfo providerInfo;

    public WidgetDrawable(Context context, IconRequest icon, AppWidgetProviderInfo providerInfo) {
        // icon.source must hold a Bitmap; anything else fails this cast before the drawable
        // exists.
        super(context.getResources(), (android.graphics.Bitmap) icon.source);
        this.providerInfo = providerInfo;
    }
}
