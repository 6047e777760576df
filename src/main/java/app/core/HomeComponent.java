/*
 * Two hot SharedFlows the home screen observes, one for package changes and one for the icon
 * cache.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The home screen's update streams: package changes and icon-cache changes. They are hot flows,
 * so HomeActivityTask's collections of them end only when its coroutine is cancelled.
 */
public final class HomeComponent {
    /**
     * No replay and no buffer: emit suspends until every subscriber takes the value, and with no
     * subscribers the value is dropped.
     */
    public final MutableSharedFlow<Object> packageInfoProvider = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow<Object> iconCache = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
