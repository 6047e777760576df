/*
 * A coroutine body made by SettingsActivity that supports mode 11 only. It takes the rate prompt
 * from the activity's lazy holder, creating it on first access, and lets the prompt decide whether
 * to show.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** SettingsActivity's start work; mode 11 offers the rate prompt with its chance. */
public final class SettingsCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsCoroutine(SettingsActivity activity, Continuation<?> completion, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Any other mode fails at once with IllegalStateException, before the lazy prompt is
        // touched.
        if (mode != 11) throw new IllegalStateException("SettingsCoroutine " + mode);
        ((RatePrompt) ((StateRef) activity.ratePromptLazy).getValue()).maybeShow();
        return Unit.INSTANCE;
    }
}
