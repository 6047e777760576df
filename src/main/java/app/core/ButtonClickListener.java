/*
 * Handles the buttons on the screen shown when no theme exists. One instance is made per button,
 * and kind picks whether it closes the screen or opens another activity.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

/** NoThemesActivity's buttons: 0 back, 1 pick a ready-made theme, 2 create an own theme. */
public final class ButtonClickListener implements View.OnClickListener {
    public final NoThemesActivity activity;
    public final int kind;

    public ButtonClickListener(NoThemesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 closes the screen. Kind 1 opens ThemesActivity, and kind 2, or any other
        // kind, opens WallpaperCollectionActivity.
        if (kind == 0) {
            activity.finish();
            return;
        }
        // Coming back, the screen checks again whether any theme now exists.
        activity.childActivityLaunched = true;
        // An own theme starts from its wallpaper: the collection's pick (or an own image) goes on to the editor.
        activity.startActivity(new Intent(activity, kind == 1 ? ThemesActivity.class : WallpaperCollectionActivity.class));
    }
}
