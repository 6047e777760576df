/*
 * Uninstantiable passthrough to Handler.createAsync, whose messages aren't held back by
 * synchronization barriers on the given Looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Handler.createAsync under the name the code calls it by. */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
