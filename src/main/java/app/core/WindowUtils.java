/*
 * Forwards to WindowCompat.setDecorFitsSystemWindows and cannot be instantiated.
 */
package app.core;

import android.view.Window;

import androidx.core.view.WindowCompat;

/** WindowCompat under the name the screens call. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Passing false lets the window's content draw behind the system bars and leaves the insets to
     * the views.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
