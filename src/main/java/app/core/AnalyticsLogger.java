/*
 * Writes events to logcat at info level under the Analytics tag. Without parameters the line is
 * just the event name; otherwise key=value pairs follow the name.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

/** Logs the app's analytics events by name, with their parameters where they have some. */
public final class AnalyticsLogger {
    public static final String TAG = "Analytics";

    private AnalyticsLogger() {
    }

    public static void logEvent(String name, Bundle params) {
        if (params == null || params.isEmpty()) {
            Log.i(TAG, name);
            return;
        }
        StringBuilder line = new StringBuilder(name);
        // Each pair is appended after a space; for example, name "open" with screen=home gives
        // "open screen=home". Bundle.get reads a value of any type.
        for (String key : params.keySet()) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    /**
     * This overload, log and logFallbackEvent each log the bare name with no parameters.
     */
    public static void logEvent(PrefKeys.Companion keys, String name) {
        logEvent(name, null);
    }

    public static void log(Object keys, String name) {
        logEvent(name, null);
    }

    /** The event without revenue, for when no revenue is known for it. */
    public static void logFallbackEvent(PrefKeys.Companion keys, String name) {
        logEvent(name, null);
    }
}
