/*
 * Opens SettingsActivity with an explicit intent through IntentLauncher; the options argument is
 * not read.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import dralalio.launcher.settings.SettingsActivity;

/** SettingsActivity's static side: opening it. */
public final class SettingsCompanion {
    public void start(Context context, Object options) {
        Intent intent = new Intent(context, SettingsActivity.class);
        IntentLauncher.launch(intent, context, null);
    }
}
