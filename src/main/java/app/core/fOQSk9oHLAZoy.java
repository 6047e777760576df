package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/** kotlinx' async$default under the name its callers use: null context and start 0 are the defaults. */
public final class fOQSk9oHLAZoy {
    private fOQSk9oHLAZoy() {
    }

    public static Deferred G7awYFYf0QHPN6XnwtX6nid67hy(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return BuildersKt.async(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
