/*
 * A Function0 whose invoke finishes the held activity and returns Unit. Calling it again calls
 * finish again on the same activity.
 */
package app.core;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the activity once its navigation has nothing left to show. */
public final class ActivityCallback implements Function0<Unit> {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
