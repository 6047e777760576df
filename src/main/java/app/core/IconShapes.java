/*
 * Reads the icon-shape settings from SharedPreferences and keeps a list of listeners for shape
 * changes.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;

/** The icon-shape settings as the icon providers read them: listeners of shape changes and the reshape flag. */
public final class IconShapes implements Categorizer, IconShapeSettings {
    public final SharedPreferences preferences;
    /**
     * Listeners are only ever added here; one added twice is held twice.
     */
    public final ArrayList<DispatcherSet> listeners = new ArrayList<>();

    public IconShapes(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void addUpdateIconShapeListener(DispatcherSet listener) {
        listeners.add(listener);
    }

    @Override
    public boolean getShouldReshapeNonAdaptiveIcons() {
        // Read on every call, so a changed preference takes effect at once; an unset key gives
        // true.
        return preferences.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true);
    }
}
