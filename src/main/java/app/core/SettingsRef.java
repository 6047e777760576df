/*
 * Wraps one coroutine scope, stored in url, for a settings action.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A settings action: the scope its coroutine runs in. */
public final class SettingsRef {
    public final CoroutineScope url;

    public SettingsRef(CoroutineScope url) {
        this.url = url;
    }
}
