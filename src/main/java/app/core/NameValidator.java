/*
 * Only logs: it writes the warning at warn level under the tag AnimationComposition and throws
 * nothing.
 */
package app.core;

import android.util.Log;

/** Logs a warning found while reading an animation. */
public final class NameValidator {
    private NameValidator() {
    }

    public static void validate(String warning) {
        Log.w("AnimationComposition", warning);
    }
}
