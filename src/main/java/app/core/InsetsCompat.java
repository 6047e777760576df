/*
 * Forwards each window-insets dispatch to a Kotlin function, ignores its result, and returns the
 * insets unconsumed so child views still receive them.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function1;

/** Hands a view's window insets to a listener and passes them on unchanged. */
public final class InsetsCompat {
    private InsetsCompat() {
    }

    public static void setInsetsListener(View view, Function1 listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            listener.invoke(insets);
            return insets;
        });
    }
}
