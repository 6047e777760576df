package app.core;

import android.os.Build;

/** Platform features the screens check. */
public final class Feature {
    /** Light system bars a screen can ask for (API 23 on). */
    public static final boolean immersive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    private Feature() {
    }
}
