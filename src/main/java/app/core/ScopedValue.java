/*
 * Builds a new AppSettings each time create runs, on a fresh coroutine scope made from the held
 * context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;

/** The definition lambda of the app settings (b/ChangeEvent case 7), which run on the scope of the context it holds. */
public final class ScopedValue implements Continuation {
    public final int kind;
    public final CoroutineContext context;

    public ScopedValue(int kind, CoroutineContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object create(Object scope, Object parameters) {
        // The scope and parameters are ignored; CoroutineScope adds a Job when the context lacks
        // one.
        return new AppSettings(CoroutineScopeKt.CoroutineScope(context));
    }
}
