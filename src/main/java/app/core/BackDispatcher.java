package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/**
 * Back handling of an ActivityRef: its own callback asks the activity first; fallback hands the
 * press on to the callbacks registered before it and finally to the default (finishing).
 */
public final class BackDispatcher {
    public final OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback activityCallback;

    public BackDispatcher(OnBackPressedDispatcher dispatcher, OnBackPressedCallback activityCallback) {
        this.dispatcher = dispatcher;
        this.activityCallback = activityCallback;
        dispatcher.addCallback(activityCallback);
    }

    /**
     * Callbacks registered here take precedence over the activity's own back handling while the
     * owner is started.
     */
    public void register(LifecycleOwner owner, OnBackPressedCallback callback) {
        dispatcher.addCallback(owner, callback);
    }

    /** A StateRef back callback: its action runs on back while it is enabled. */
    public void register(LifecycleOwner owner, StateRef callback) {
        callback.registered = new OnBackPressedCallback(callback.enabled) {
            @Override
            public void handleOnBackPressed() {
                callback.action.invoke();
            }
        };
        register(owner, callback.registered);
    }

    public void fallback() {
        // Disabled while re-dispatching, or the press would come straight back to the activity.
        activityCallback.setEnabled(false);
        try {
            dispatcher.onBackPressed();
        } finally {
            activityCallback.setEnabled(true);
        }
    }
}
