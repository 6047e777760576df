/*
 * Exercises `EventDispatcher.dispatchEvent`, which chooses its call by the target's type. An
 * `IndexedEventHandler` gets a position and the owner's action id, an `EventTrigger` just fires,
 * and any other target, or null, is ignored.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventDispatcherTest {
    /**
     * Builds a dispatcher whose `EventOwner` carries action id 7 and sets `target` directly, so
     * one helper serves every target type.
     */
    static EventDispatcher dispatcher(Object target) {
        EventDispatcher dispatcher = new EventDispatcher(new EventOwner(7), null, null, null, null, null, null);
        dispatcher.target = target;
        return dispatcher;
    }

    @Test
    public void indexedHandlerGetsPositionAndActionId() {
        List<Integer> calls = new ArrayList<>();
        EventDispatcher dispatcher = dispatcher((IndexedEventHandler) (index, actionId) -> {
            calls.add(index);
            calls.add(actionId);
        });
        dispatcher.dispatchEvent();
        // No position assigned yet: -1 is passed as is.
        assertEquals(List.of(-1, 7), calls);
    }

    @Test
    public void triggerFiresAndOtherTargetsAreIgnored() {
        int[] fired = {0};
        dispatcher((EventTrigger) () -> fired[0]++).dispatchEvent();
        dispatcher("neither").dispatchEvent();
        dispatcher(null).dispatchEvent();
        assertEquals(1, fired[0]);
    }
}
