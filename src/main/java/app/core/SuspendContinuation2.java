/*
 * Continuation that stores the resumed result, sets the top bit of stateBits, and re-enters
 * Vibrator2.run with a null first argument and itself as the continuation.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

public final class SuspendContinuation2 extends ContinuationBase {
    public FlowCollector collector;
    public Object result;
    public final Vibrator2 source;
    public int stateBits;

    public SuspendContinuation2(Vibrator2 vibrator2, ContinuationBase continuation) {
        super(continuation);
        this.source = vibrator2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.source.run(null, this);
    }
}
