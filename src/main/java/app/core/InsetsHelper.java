/*
 * Wraps each WindowInsetsCompat in SystemInsets for the listener and hands back the impl of
 * whatever SystemInsets the listener returns.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Sets an InsetsListener on a view. */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> listener.onApplyWindowInsets(v, new SystemInsets(insets)).impl);
    }
}
