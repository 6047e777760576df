/*
 * Both launch overloads end in the Context form, and startActivity is another name for it; adding
 * the new-task flag changes the caller's own intent object.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** Starts an activity from a clicked view, growing the new window out of that view when there is one. */
public final class IntentLauncher {
    private IntentLauncher() {
    }

    /** Launches from the view's screen where the owner is not itself a context (a badge config's target). */
    public static void launch(Intent intent, Object owner, View view) {
        // When owner isn't a Context, view must be non-null, since its context is the one used.
        launch(intent, owner instanceof Context ? (Context) owner : view.getContext(), view);
    }

    public static void launch(Intent intent, Context context, View view) {
        Bundle options = null;
        if (view != null) {
            // The scale-up starts from the view's whole bounds, 0,0 to its width and height;
            // without a view, options stay null and the default animation runs.
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        // Outside an activity the system needs a new task to start one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent, options);
    }

    public static void startActivity(Intent intent, Context context, View view) {
        launch(intent, context, view);
    }
}
