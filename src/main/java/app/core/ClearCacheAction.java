/*
 * A two-argument block that empties a settings fragment's cached rows.
 */
package app.core;

import kotlin.jvm.functions.Function2;

/** Empties the settings screens' cached rows in their scope (mode 1). */
public final class ClearCacheAction implements Function2<Object, Object, Object> {
    public final SettingsFragment fragment;
    public final Object completion;
    public final int mode;

    public ClearCacheAction(SettingsFragment fragment, Object completion, int mode) {
        this.fragment = fragment;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A mode other than 1 throws only when the block runs. The cache is cleared before the
        // item list.
        if (mode != 1) throw new IllegalStateException("ClearCacheAction mode " + mode);
        fragment.cache.clear();
        fragment.items.clear();
        return kotlin.Unit.INSTANCE;
    }
}
