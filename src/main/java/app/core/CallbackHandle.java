/*
 * Pairs the activity a navigation shows in with the function that closes it.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** The activity a navigation shows in, and what closes it. */
public final class CallbackHandle {
    public final ActivityRef activity;
    public final Function0<?> onClose;

    public CallbackHandle(ActivityRef activity, Function0<?> onClose) {
        this.activity = activity;
        this.onClose = onClose;
    }
}
