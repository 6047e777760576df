/*
 * Wraps startActivity. With no holder the activity starts with default options; otherwise the
 * holder's target is turned into an options bundle.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;

/** Starts the launcher's screens from its activity, with the animation options a DispatchHolder carries. */
public final class ActivityStarter {
    public final Activity activity;

    public ActivityStarter(Activity activity) {
        this.activity = activity;
    }

    public void startActivity(Intent intent, DispatchHolder options) {
        // The holder's target must be an ActivityOptions, or the cast throws ClassCastException.
        activity.startActivity(intent, options == null ? null : ((ActivityOptions) options.target).toBundle());
    }
}
