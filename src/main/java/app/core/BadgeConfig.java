/*
 * Handles settings for notification badges: whether the launcher holds notification-listener
 * access, and opening the screen that grants it from a stored Intent.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

/** Notification badge settings: where the badge settings screen opens, and media support. */
public final class BadgeConfig implements Badge {
    public final Context context;
    public final Object target;
    public final boolean mediaSupported;

    public BadgeConfig(Context context, Object target, boolean mediaSupported) {
        this.context = context;
        this.target = target;
        this.mediaSupported = mediaSupported;
    }

    public boolean isMediaSupported() {
        return mediaSupported;
    }

    /** Whether the launcher may read notifications, which the badges need. */
    public boolean isEnabled() {
        // True only when this package is among the enabled notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Opens the notification access settings, where the badges' access is changed. */
    public void report() {
        // target must be an Intent; launching a copy keeps the stored one unchanged by anything
        // added on the way.
        IntentLauncher.launch(new Intent((Intent) target), context, null);
    }
}
