/*
 * A coroutine block, typed as Kotlin's two-argument function over a scope and a continuation, that
 * holds the wellbeing page and a mode number.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The wellbeing page's settings work after back. Its only launch waits on a flag the code never
 * sets, so no body of it is known.
 */
public final class SettingsTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WellbeingPreference page;
    public final int mode;

    public SettingsTask(WellbeingPreference page, Continuation<?> completion, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Every call throws IllegalStateException with the mode in its message, so whatever starts
        // the block gets that exception and never a result.
        throw new IllegalStateException("SettingsTask " + mode);
    }
}
