/*
 * currentScale reads the density of the system resources on each call, for example 2.0 on an xhdpi
 * screen, so it does not see per-context overrides.
 */
package app.core;

import android.content.res.Resources;

/** The display's density, the scale AnimationComposition sizes its images for. */
public final class DisplayScale {
    private DisplayScale() {
    }

    public static float currentScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
