/*
 * Merges a group of flows held as an Iterable into one channel-backed producer. copyWith rebuilds
 * the producer over the same items with a new delegate and bounds. launchAll starts one coroutine
 * per flow, each feeding a shared ChannelCollector built around the scope. createFlow starts a
 * ChannelProducer on a new channel sized by capacity.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.Iterator;

public final class IterableProducer extends ProducerBase {
    public final Object items;

    public IterableProducer(Iterable iterable, DelegateInterface delegate, int start, int end) {
        super(delegate, start, end);
        // Stored as Object and cast back to Iterable wherever it is used, so it must hold an
        // Iterable of Flow.
        items = iterable;
    }

    @Override
    public final ProducerBase copyWith(DelegateInterface delegate, int start, int end) {
        return new IterableProducer((Iterable) items, delegate, start, end);
    }

    // Launches one collecting coroutine per flow, all sending into the same scope.
    @Override
    public final Object launchAll(ChannelScope scope, Continuation3 continuation) {
        ChannelCollector wrapper = new ChannelCollector(scope);
        Iterator iterator = ((Iterable) items).iterator();
        while (iterator.hasNext()) {
            Flow flow = (Flow) iterator.next();
            CoroutineLauncher.launch(scope, null, 0,
                    new FlowBlock(flow, wrapper, null, 19), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final ChannelProducer createFlow(CoroutineScope scope) {
        FlowBlock block = new FlowBlock(this, null, 17);
        MessageChannel channel = DrawableUtils.createChannel(capacity, 1, 4);
        DelegateInterface delegate = ParcelWriter.newContext(scope, coroutineContext);
        ChannelProducer flow = new ChannelProducer(delegate, channel);
        flow.start(1, flow, block);
        return flow;
    }
}
