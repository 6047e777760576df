/*
 * Wraps a Context in a nested Provider built by the constructor; Provider's constructor is
 * package-private.
 */
package app.core;

import android.content.Context;

/** Reads stored values through its provider's context. */
public final class ValueOwner {
    public final Provider provider;

    public ValueOwner(Context context) {
        this.provider = new Provider(context);
    }

    public static final class Provider {
        public final Context context;

        Provider(Context context) {
            this.context = context;
        }
    }
}
