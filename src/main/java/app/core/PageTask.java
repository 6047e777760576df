/*
 * Coroutine block that shows the wellbeing join dialog and wires its confirm and dismiss actions
 * before returning.
 */
package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Mode 11: the wellbeing page's join prompt (the usage-breaker onboarding dialog). Joining is kept;
 * a refusal records when it was dismissed; either way the page's click then goes on.
 */
public final class PageTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WellbeingPreference page;
    public final View view;
    public final int mode;

    public PageTask(WellbeingPreference page, View view, Continuation<?> completion, int mode) {
        this.page = page;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Only mode 11 is handled; any other mode throws IllegalStateException naming that mode.
        if (mode != 11) throw new IllegalStateException("PageTask " + mode);
        // The page's checker must be a DefaultPrompts; anything else throws ClassCastException
        // before the dialog is built.
        DefaultPrompts prompts = (DefaultPrompts) page.getChecker();
        DiagnosticScreen dialog = new DiagnosticScreen(page.activity());
        new ActivityActionHandler(26).invoke(dialog);
        // Both actions are set before show, so they are in place as soon as the dialog is visible.
        dialog.onConfirm = (kotlin.jvm.functions.Function0<Unit>) () -> {
            prompts.join();
            return Unit.INSTANCE;
        };
        dialog.setDismissAction((kotlin.jvm.functions.Function0<Unit>) () -> {
            // This is checked at dismiss time, so a user who has already joined skips the
            // timestamp; the value is epoch milliseconds, written asynchronously with apply.
            if (!prompts.hasJoined()) {
                page.getPreferences().edit().putLong("dralalio.launcher.key.WELLBEING_INITIATIVE_JOIN_PROMPT_DISMISSED_TIMESTAMP",
                        System.currentTimeMillis()).apply();
            }
            WellbeingPreference.callSuperOnClick(page, view);
            return Unit.INSTANCE;
        });
        dialog.show();
        // Returns as soon as the dialog is shown; the coroutine does not wait for the user's
        // choice.
        return Unit.INSTANCE;
    }
}
