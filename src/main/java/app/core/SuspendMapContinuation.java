/*
 * A continuation frame for MapOwner's suspending call: it records the resumed value, flags the top
 * bit of resultState, re-enters MapOwner.resume and wraps any result that is not a suspension in a
 * ResultBox.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendMapContinuation extends ContinuationBase {
    public Object result;
    public ThemeItem label;
    public int resultState;
    public final MapOwner outer;

    public SuspendMapContinuation(MapOwner mapOwner, ContinuationBase c) {
        super(c);
        this.outer = mapOwner;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        Object resume = MapOwner.resume(this.outer, this);
        // The suspended marker is passed through unwrapped so that the caller still sees the
        // suspension.
        return resume == CoroutineSingletons.COROUTINE_SUSPENDED ? resume : new ResultBox(resume);
    }
}
