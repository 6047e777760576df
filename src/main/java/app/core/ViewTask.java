/*
 * Runs a deferred step against a ConfigStore. The constructor fixes the mode, the flag and the
 * owner. Mode 0 opens the home screen's widget picker, but only when the owner's coordinator
 * allows it. Every other mode refreshes the owner and queues a survey check. Every path returns
 * OperationType.DONE.
 */
package app.core;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

public final class ViewTask implements Continuation {
    public final int mode;
    public final boolean flag;
    public final ConfigStore owner;

    public ViewTask(final ConfigStore owner, final boolean flag, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object apply(final Object o, final Object o2) {
        final SurveyCheckRunnableScope scope = (SurveyCheckRunnableScope) o;
        final View view = (View) o2;
        // Any mode other than 0 falls to default. It marks the store busy and refreshes its
        // manager before queuing the survey check on the owner's visibility.
        switch (this.mode) {
            default:
                ConfigStore.setBusy(true);
                final ConfigStore owner = this.owner;
                owner.manager.refresh();
                ContextSwitcher.dispatch(owner.visibility, null, 0, new SurveyCheckRunnable(this.flag, owner, null, 7), 3);
                return OperationType.DONE;
            case 0:
                final ConfigStore owner2 = this.owner;
                // The busy mark is set only after this check passes. So a disabled store returns
                // DONE with busy left unchanged.
                if (!owner2.coordinator.isEnabled(((SettingsFragment) owner2.bus).store, this.flag)) {
                    return OperationType.DONE;
                }
                ConfigStore.setBusy(true);
                HomeActivity.pickWidget(owner2.context);
                return OperationType.DONE;
        }
    }
}
