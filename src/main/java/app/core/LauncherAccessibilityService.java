/*
 * Publishes the running service through the static running field, which onCreate sets and
 * onDestroy clears. isOn checks whether the user has turned the service on by searching the secure
 * setting's list of enabled services for this service's flattened component name. The event and
 * interrupt callbacks do nothing.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

/**
 * The launcher's accessibility service, which the user turns on in the accessibility settings: "Double tap to lock"
 * locks the screen through it, and the Sesame search gesture needs it. It reads no events.
 */
public final class LauncherAccessibilityService extends AccessibilityService {
    /** The service while the system runs it. */
    public static volatile LauncherAccessibilityService running;

    /** Whether the user has the service on. */
    public static boolean isOn(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // This is a plain substring test, so the component must appear exactly as flattenToString
        // writes it, package/class.
        return services != null && services.contains(new ComponentName(context, LauncherAccessibilityService.class).flattenToString());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The volatile write makes the instance visible to other threads at once. It stays set
        // until onDestroy, so null means the system is not running the service.
        running = this;
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown begins, so running is null for the whole of it.
        running = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
