/*
 * Resumption frame for a suspendable call: it stores the value it is resumed with, sets the
 * label's high bit and re-enters the provider with itself as the continuation.
 */
package app.core;

import java.io.Serializable;

public final class SesameIntegrationContinuation extends ContinuationFrame {
    public SpilledState spilled;
    public int label;
    public Object result;
    public final ResultProvider provider;

    public SesameIntegrationContinuation(ResultProvider provider, ContinuationFrame completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this frame as resumed
        this.label |= 0x80000000;
        Serializable serializable = this.provider.provide(null, this);
        // If the provider suspends again, the marker passes up unchanged; any other value is
        // wrapped in an Outcome.
        if (serializable == CoroutineMarkers.COROUTINE_SUSPENDED) {
            return serializable;
        }
        return new Outcome(serializable);
    }
}
