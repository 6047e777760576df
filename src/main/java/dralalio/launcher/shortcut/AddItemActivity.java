/*
 * Answers the system's pin request with a DialogController dialog driven by an ActionDispatcher2
 * for this activity; buildDialog titles that dialog from the request.
 */
package dralalio.launcher.shortcut;

import android.content.pm.LauncherApps;
import android.os.Bundle;

import app.core.ActionDispatcher2;
import app.core.ActivityRef;
import app.core.DialogController;
import dralalio.launcher.R;

/** Started by the system when an app asks to pin a shortcut or widget to the launcher: it asks the user. */
public final class AddItemActivity extends ActivityRef {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new DialogController(this).show(null, new ActionDispatcher2(1, this));
    }

    /** The pin dialog's title: the label of the shortcut the request adds, else the activity's. */
    public static void buildDialog(AddItemActivity activity, DialogController dialog) {
        // getPinItemRequest reads the request from the starting intent. When the intent holds no
        // request, or the request has no ShortcutInfo as with a widget, the activity's own title
        // is used instead.
        LauncherApps.PinItemRequest request = activity.getSystemService(LauncherApps.class).getPinItemRequest(activity.getIntent());
        dialog.setTitle(request != null && request.getShortcutInfo() != null
                ? request.getShortcutInfo().getShortLabel() : activity.getTitle());
    }
}
