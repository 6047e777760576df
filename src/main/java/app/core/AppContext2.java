/*
 * Keeps the foreground activity through a weak reference, so holding it here never keeps the
 * activity alive. Once the activity is collected, currentActivity and getActivity return null.
 * instance and current are the same object.
 */
package app.core;

import java.lang.ref.WeakReference;

/** The launcher activity in the foreground, if any. */
public final class AppContext2 {
    public static final AppContext2 instance = new AppContext2();
    public static final AppContext2 current = instance;
    private WeakReference<ActivityRef> activity = new WeakReference<>(null);

    public void setActivity(ActivityRef value) {
        activity = new WeakReference<>(value);
    }

    public ActivityRef currentActivity() {
        return activity.get();
    }

    public ActivityRef getActivity() {
        return currentActivity();
    }
}
