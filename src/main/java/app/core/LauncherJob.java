/*
 * A two-argument coroutine body that first closes the launcher menu and then starts
 * SettingsActivity from the launcher's activity, passing null as the second argument. mode is kept
 * but does not change what invoke does, and the completion passed to the constructor is not
 * stored.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The launcher menu's way into the settings (mode 0): the menu closes and the settings open. */
public final class LauncherJob implements Function2 {
    public final LauncherViewModel viewModel;
    public final int mode;

    public LauncherJob(LauncherViewModel viewModel, Object completion, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        viewModel.setMenuOpen(false);
        SettingsActivity.start(viewModel.launcher.activity, null);
        return Unit.INSTANCE;
    }
}
