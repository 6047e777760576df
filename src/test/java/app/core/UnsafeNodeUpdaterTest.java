package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnsafeNodeUpdaterTest {
    private final UnsafeNodeUpdater updater = new UnsafeNodeUpdater();
    private final SyncNode node = new SyncNode();

    @Test
    public void readStateTakesTheStateAndLeavesNone() {
        ReadState state = new ReadState();
        node.zhQwIDNL3m81du5QQrmC = state;
        assertSame(state, updater.readState(node));
        assertSame(ReadState.NONE, node.zhQwIDNL3m81du5QQrmC);
    }

    @Test
    public void getFirstWaiterTakesTheListAndLeavesNone() {
        WaitNode waiter = new WaitNode();
        node.Qb90ZblWRNu1Qin9Ky = waiter;
        assertSame(waiter, updater.getFirstWaiter(node));
        assertSame(WaitNode.NONE, node.Qb90ZblWRNu1Qin9Ky);
    }

    @Test
    public void compareAndSetValueChangesOnlyFromTheExpectedValue() {
        Object value = new Object();
        assertFalse(updater.compareAndSetValue(node, "other", value));
        assertTrue(updater.compareAndSetValue(node, null, value));
        assertSame(value, node.tjkPhC24EwO0mAiSzjUXvzgw);
    }

    @Test
    public void waiterLinksAreStored() {
        WaitNode waiter = new WaitNode();
        WaitNode next = new WaitNode();
        updater.setNextWaiter(waiter, next);
        updater.setThread(waiter, Thread.currentThread());
        assertSame(next, waiter.hr6w8F1xgDLJqEYpSY1pgI2);
        assertSame(Thread.currentThread(), waiter.busyNyRPCiEaH4zSYX7sPMFvC);
    }
}
