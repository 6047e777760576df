/*
 * Holds only the coroutine scope that a share action's coroutine is launched in, set once at
 * construction.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A share action: the scope its coroutine runs in. */
public final class ShareRef {
    public final CoroutineScope url;

    public ShareRef(CoroutineScope url) {
        this.url = url;
    }
}
