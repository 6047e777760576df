/*
 * Non-final base that gives subclasses a coroutine scope set at construction.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A screen of items whose actions run in its scope. */
public class ItemScreen {
    public final CoroutineScope scope;

    public ItemScreen(CoroutineScope scope) {
        this.scope = scope;
    }
}
