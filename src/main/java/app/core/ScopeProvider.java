/*
 * A static entry point that forwards to TextUtils2.lifecycleScope and adds nothing of its own.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;

/** The lifecycle scope of a screen, under the name the screens call. */
public final class ScopeProvider {
    /**
     * Private, so nothing creates an instance.
     */
    private ScopeProvider() {
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return TextUtils2.lifecycleScope(owner);
    }
}
