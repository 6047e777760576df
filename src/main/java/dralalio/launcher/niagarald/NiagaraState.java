/*
 * Decides, from the running Android version alone, whether the status bar can be hidden. Each call
 * computes the answer at call time and wraps it in a new StatusBarState.
 */
package dralalio.launcher.niagarald;

import android.os.Build;

/** The launcher's state on this device. */
public final class NiagaraState {
    public StatusBarState statusBarState() {
        // The status bar can be hidden from the home screen wherever the window insets controller exists.
        return new StatusBarState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /** Whether the home screen can hide the status bar. */
    public static final class StatusBarState {
        public final boolean hideable;

        public StatusBarState(boolean hideable) {
            this.hideable = hideable;
        }
    }
}
