/*
 * Decides whether a two-column layout applies and keeps two cached preference flags in step with
 * SharedPreferences changes. The flags start as false and are updated here only when one of the
 * two matching keys is reported to onSharedPreferenceChanged.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import dralalio.launcher.R;

public final class LayoutPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean homeWidgetTwoColumnsOnLargeScreen;
    public boolean useTwoColumnsOnLargeScreen;

    public final boolean isTwoColumnLayout(Context context) {
        boolean tablet = false;
        Resources res = context.getResources();
        boolean isTablet = res.getBoolean(R.bool.is_tablet);
        // On tablets the answer is just the cached user preference; elsewhere it is false in
        // portrait and, in landscape, whatever the landscape_has_room_for_two_columns resource
        // says. For example a phone in portrait gets false even when useTwoColumnsOnLargeScreen is
        // true.
        if (isTablet) {
            return useTwoColumnsOnLargeScreen;
        }
        Configuration config = res.getConfiguration();
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            tablet = res.getBoolean(R.bool.landscape_has_room_for_two_columns);
        }
        return tablet;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        boolean changed = StringUtils.areEqual(key, "dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN");
        if (changed) {
            // Reads with a default of true, so a removed key turns the option back on; keys other
            // than the two handled ones are ignored.
            useTwoColumnsOnLargeScreen = prefs.getBoolean(key, true);
            return;
        }
        boolean widgetChanged = StringUtils.areEqual(key, "dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN");
        if (widgetChanged) {
            homeWidgetTwoColumnsOnLargeScreen = prefs.getBoolean(key, true);
        }
    }
}
