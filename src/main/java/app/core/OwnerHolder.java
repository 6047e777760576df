/*
 * Pairs the Context an action runs for with an untyped holder object, both fixed at construction.
 */
package app.core;

import android.content.Context;

/** The screen an action runs for, and the reference it clears. */
public final class OwnerHolder {
    public final Context activity;
    public final Object holder;

    public OwnerHolder(Context activity, Object holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
