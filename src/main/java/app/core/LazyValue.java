/*
 * Builds its value on the first get and returns that same object on later calls, under the
 * instance lock.
 */
package app.core;

import android.content.Context;

/** Opens its value on the first get() and keeps it; kind 1 is a heartbeat ExpiryStore. */
public final class LazyValue {
    public final int kind;
    public final Context context;
    public final String name;
    private Object value;

    public LazyValue(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    public synchronized Object get() {
        if (value == null) {
            // Only kind 1 can build a value. Any other kind throws on every get, because the value
            // then stays null.
            if (kind != 1) {
                throw new IllegalStateException("LazyValue kind " + kind);
            }
            // The context and name are handed to the ExpiryStore as given.
            value = new ExpiryStore(context, name);
        }
        return value;
    }
}
