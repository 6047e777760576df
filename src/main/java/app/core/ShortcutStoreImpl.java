/*
 * A concrete subclass that adds nothing and passes its preferences straight to ShortcutStore.
 */
package app.core;

import android.content.SharedPreferences;

/** Registered by the core module (ActivityActionHandler) under ShortcutStore. */
public final class ShortcutStoreImpl extends ShortcutStore {
    public ShortcutStoreImpl(SharedPreferences preferences) {
        super(preferences);
    }
}
