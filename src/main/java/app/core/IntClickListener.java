/*
 * Dispatches a sheet tile's click by mode to start the settings or another activity of the app's
 * own package, taking the context from the clicked view; goHome sends a home-category MAIN intent
 * limited to this package.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

/** A sheet tile's click by mode: 21 opens the settings, 22 the clock styles. */
public final class IntClickListener implements Continuation {
    public final int mode;
    public final ConfigStore host;

    public IntClickListener(int mode, ConfigStore host) {
        this.mode = mode;
        this.host = host;
    }

    public IntClickListener(int mode) {
        this(mode, null);
    }

    @Override
    public Object apply(Object dialog, Object view) {
        Context context = ((View) view).getContext();
        switch (mode) {
            case 21:
                SettingsActivity.start(context, null);
                break;
            case 22:
                // setClassName with a context uses the app's own package name, and launching from
                // the view scales the new window up out of it.
                IntentLauncher.launch(new Intent().setClassName(context,
                        "dralalio.launcher.ataglance.AtAGlanceStylesActivity"), context, (View) view);
                break;
            default:
                // Any other mode fails loudly at click time instead of silently doing nothing.
                throw new IllegalStateException("IntClickListener mode " + mode);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Shows the launcher's home screen. */
    public static void goHome(Context context) {
        IntentLauncher.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(context.getPackageName()), context, null);
    }
}
