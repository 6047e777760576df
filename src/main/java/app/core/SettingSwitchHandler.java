/*
 * Turns over one of three boolean preferences of the settings sheet when its row is clicked, then
 * shows the new value on the row's compound button.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A switch of the global settings sheet: 0 hides the scrollbar, 1 the favorites' labels, 2 tints
 * the wallpaper. A click turns the preference over and shows it on the tile's switch.
 */
public final class SettingSwitchHandler implements TripleFunction {
    public final GlobalSettingsSheet settings;
    public final int which;

    public SettingSwitchHandler(GlobalSettingsSheet settings, int which) {
        this.settings = settings;
        this.which = which;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // Any which other than 0 or 1 selects tintWallpaper.
        BooleanPreference<Boolean> preference = which == 0 ? settings.hideScrollbar
                : which == 1 ? settings.hideFavoritesLabels : settings.tintWallpaper;
        // The new value is the inverse of the stored one, and it is written before the switch is
        // updated, so the preference changes even if the tile has no switch.
        boolean on = !preference.isEnabled();
        preference.set(on);
        showChecked((View) view, on);
        return kotlin.Unit.INSTANCE;
    }

    static void showChecked(View tile, boolean on) {
        // A null tile, or one with no CompoundButton under that id, leaves the view alone.
        View button = tile == null ? null : tile.findViewById(dralalio.launcher.R.id.compound_button);
        if (button instanceof CompoundButton) {
            ((CompoundButton) button).setChecked(on);
        }
    }
}
