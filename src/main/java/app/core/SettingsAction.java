/*
 * Serves as both a coroutine body and a dialog-button callback, depending on the constructor. The
 * host constructor is for scoped jobs, whose two-argument invoke switches on mode. The
 * flag-and-menu constructor leaves host null, and its three-argument invoke only returns Unit.
 * Mode 4 lets WidgetStore run the settings launch; if that has not happened, it shows the
 * disclosure dialog, whose OK records ALLOW and starts the job again.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

/**
 * A settings job run in a scope, by mode: 0 shows the home screen after the settings closed, 4
 * opens the accessibility settings, where the lock screen's service is turned on, after its disclosure.
 */
public final class SettingsAction implements Function2<Object, Object, Object>, TripleFunction {
    public final SettingsHost host;
    public final boolean flag;
    public final DesktopContextMenu menu;
    public final Object completion;
    public final int mode;

    public SettingsAction(SettingsHost host, Object completion, int mode) {
        this.host = host;
        this.flag = false;
        this.menu = null;
        this.completion = completion;
        this.mode = mode;
    }

    /** A Sesame dialog button; mode 4 is "Keep disabled", which leaves the integration off. */
    public SettingsAction(boolean flag, DesktopContextMenu menu, Object completion, int mode) {
        this.host = null;
        this.flag = flag;
        this.menu = menu;
        this.completion = completion;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The context comes from the host's DialogController, so the two-argument invoke needs an
        // instance built with a host.
        android.content.Context context = ((DialogController) host.dispatcher).context;
        switch (mode) {
            case 0:
                IntClickListener.goHome(context);
                break;
            case 4: {
                // The accessibility settings open once the user accepted the service's disclosure (WidgetStore);
                // until then the disclosure asks first, and OK accepts it.
                AppScope app = (AppScope) SettingsScreens.graph(AppScope.class);
                // A one-element array lets the lambda mark that it ran. It is read right after
                // collectDisclosure returns, and if the launch has not happened by then, the
                // dialog is shown.
                boolean[] opened = {false};
                ((WidgetStore) SettingsScreens.graph(WidgetStore.class)).collectDisclosure(() -> {
                    opened[0] = true;
                    IntentLauncher.launch(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), context, null);
                }, (kotlin.coroutines.Continuation) continuation);
                if (!opened[0]) {
                    // The dialog offers OK and Cancel; Cancel only answers the dialog, leaving the
                    // decision unchanged and starting nothing.
                    new ScreenMessages((android.app.Activity) context).showDialog(new DialogModel(R.string.accessibility_disclosure_title,
                            context.getText(R.string.accessibility_disclosure), BreakerDecision.BOTH, messages -> {
                                app.decision = BreakerDecision.ALLOW;
                                // OK sets ALLOW on the app scope and launches a new mode-4 job in
                                // host.scope, so the disclosure check runs again.
                                CoroutineLauncher.launch(host.scope, null, 0, new SettingsAction(host, null, 4), 3);
                                return kotlin.Unit.INSTANCE;
                            }));
                }
                break;
            }
            // Modes other than 0 and 4 fail with IllegalStateException naming the mode.
            default:
                throw new IllegalStateException("SettingsAction mode " + mode);
        }
        return kotlin.Unit.INSTANCE;
    }
}
