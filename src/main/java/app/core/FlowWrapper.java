/*
 * Builds a flow with FlowKt.flow from the given block and forwards collect to it unchanged. Each
 * collection runs the block again with the caller's collector and continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** kotlinx' flow { ... } builder under a mangled name: collecting runs the block. */
public final class FlowWrapper implements Flow {
    private final Flow flow;

    public FlowWrapper(Function2 block) {
        this.flow = FlowKt.flow(block);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
