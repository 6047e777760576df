/*
 * Coroutine block of arity 2 whose create and invoke follow the suspend-lambda pattern. Mode 29
 * locks the screen through the accessibility service; any other mode throws.
 */
package app.core;

import android.accessibilityservice.AccessibilityService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A merged suspend lambda over a tap detector; mode 29 is tap-to-lock: the screen goes off at once. */
public final class SwitchRunnable extends ContinuationImpl implements Function2 {
    public final Object owner;
    public final int mode;

    public SwitchRunnable(Object owner, Continuation<Object> completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // Building a fresh copy for each call keeps each run's continuation state apart from this
        // instance.
        return new SwitchRunnable(owner, completion, mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwitchRunnable) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the block is resumed with one, before any action runs.
        ResultKt.throwOnFailure(result);
        if (mode == 29) {
            // Through the launcher's accessibility service, while the user has it on.
            LauncherAccessibilityService service = LauncherAccessibilityService.running;
            // With no running service the lock is skipped, and the block still completes normally.
            if (service != null) {
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
            }
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("SwitchRunnable mode " + mode + " has no body in the code");
    }
}
