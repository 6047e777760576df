/*
 * Holds what the integration settings dialog reads and writes: the shared preferences, whether the
 * companion app is installed, and an action that opens the system accessibility settings. The
 * installed check runs once in the constructor, so this instance does not notice a later install
 * or removal. setEnabled stores the switch under KEY_ENABLED.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

/** The Sesame integration's state as its settings dialog shows it, and its switch. */
public final class DesktopContextMenu {
    /** The separate Sesame app the integration talks to. */
    public static final String SESAME_PACKAGE = "ninja.sesame.app.edge";
    /**
     * Preference key for the integration switch; setEnabled writes it and nothing else in this
     * class reads it.
     */
    public static final String KEY_ENABLED = "dralalio.launcher.key.SESAME_INTEGRATION_ENABLED";

    public final SharedPreferences prefs;
    public final Sesame sesame;
    /** Opens the accessibility settings, where the launcher's service is turned on. */
    public final TripleFunction accessibilityRequest;

    public DesktopContextMenu(Context context, SharedPreferences prefs) {
        this.prefs = prefs;
        // Installed means the package manager returns a launch intent for the package, so an
        // installed app without a launcher activity counts as absent.
        this.sesame = new Sesame(context.getPackageManager().getLaunchIntentForPackage(SESAME_PACKAGE) != null);
        // Dialog, view and completion are all ignored; returning Unit fits the Kotlin function
        // shape callers expect.
        this.accessibilityRequest = (dialog, view, completion) -> {
            IntentLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), context, null);
            return kotlin.Unit.INSTANCE;
        };
    }

    public void setEnabled(boolean enabled) {
        SignInUtils.putBooleanPref(prefs, KEY_ENABLED, enabled);
    }

    /** Whether the Sesame app is installed. */
    public static final class Sesame {
        public final boolean available;

        public Sesame(boolean available) {
            this.available = available;
        }
    }
}
