/*
 * A Function1 that looks up the adapter's app action for a pair's usage target.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Maps by kind: 19 a (usage target, weight) pair to the adapter's app item, null when it has none. */
public final class MappingLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object adapter;

    public MappingLambda(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object pair) {
        // Only first is read. pair must be a ValueWrapper holding a UsageTarget, and adapter must
        // be a DefaultDisplayAdapter.
        return ((DefaultDisplayAdapter) adapter).resolveAction((UsageTarget) ((ValueWrapper) pair).first, true);
    }
}
