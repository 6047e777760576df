/*
 * Bundles what a widget preview is drawn from: the provider info, a context and an icon provider,
 * plus the label, which the constructor wraps in a Config.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/** What a widget's preview is drawn from. */
public final class WidgetPreview {
    public final AppWidgetProviderInfo providerInfo;
    public final Context context;
    public final Object iconProvider;
    public final Config config;

    public WidgetPreview(AppWidgetProviderInfo providerInfo, Context context, Object iconProvider, String label) {
        this.providerInfo = providerInfo;
        this.context = context;
        this.iconProvider = iconProvider;
        this.config = new Config(label);
    }

    public static final class Config {
        public final String label;

        /**
         * The constructor is package-private, so only code in app.core builds a Config; other code
         * reads the label through a preview's config.
         */
        Config(String label) {
            this.label = label;
        }
    }
}
