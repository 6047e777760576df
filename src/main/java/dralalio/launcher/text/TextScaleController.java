/*
 * Reads the font scale from the held context's current configuration on every call, so each call
 * sees the configuration as it is then.
 */
package dralalio.launcher.text;

import android.content.Context;

/** The text scale the launcher draws its labels at: the system's font scale. */
public final class TextScaleController {
    public final Context context;

    public TextScaleController(Context context) {
        this.context = context;
    }

    public float currentTextScale() {
        return context.getResources().getConfiguration().fontScale;
    }
}
