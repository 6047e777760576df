/*
 * Wraps a MutableStateFlow so callers can read its value and replace it, either conditionally or
 * unconditionally.
 */
package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A state flow's value; updateState with a null expected value sets it whatever it holds. */
public final class ModelStore {
    public final MutableStateFlow state;

    public ModelStore(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return state.getValue();
    }

    public boolean updateState(Object expected, Object value) {
        if (expected == null) {
            state.setValue(value);
            return true;
        }
        // Example: while holding 3, updateState(3, 4) returns true and stores 4; a following
        // updateState(3, 5) returns false and 4 stays. A null expected value cannot test for a
        // current null.
        return state.compareAndSet(expected, value);
    }
}
