/*
 * Implements Tagger by asking ActivityManager for the launcher's large icon size and by keeping
 * reshape listeners in a plain list.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;

/** The launcher's icon size for this display, and who redraws when icons are reshaped. */
public final class DisplayMetricsProvider implements Tagger {
    public final Context context;
    public final ArrayList<IconPackReleaseListener> reshapeListeners = new ArrayList<>();

    public DisplayMetricsProvider(Context context) {
        this.context = context;
    }

    @Override
    public void addReshapeListener(IconPackReleaseListener listener) {
        // Listeners are appended without a duplicate check, so adding the same one twice keeps two
        // entries.
        reshapeListeners.add(listener);
    }

    @Override
    public int getIconSize() {
        // Not cached: every call looks up the system service and queries it again.
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLauncherLargeIconSize();
    }
}
