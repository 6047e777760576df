/*
 * Checks the field accessors of UnsafeNodeUpdater on plain SyncNode and WaitNode objects. The two
 * readers take a value and leave a NONE marker in its place. The compare-and-set writes only when
 * the current value matches. The two setters store waiter links as given. Everything runs on one
 * thread, so the tests cover results, not races.
 */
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
        node.state = state;
        assertSame(state, updater.readState(node));
        // The read is a take: the node is left holding ReadState.NONE, not the state just
        // returned.
        assertSame(ReadState.NONE, node.state);
    }

    @Test
    public void getFirstWaiterTakesTheListAndLeavesNone() {
        WaitNode waiter = new WaitNode();
        node.waiters = waiter;
        assertSame(waiter, updater.getFirstWaiter(node));
        assertSame(WaitNode.NONE, node.waiters);
    }

    @Test
    public void compareAndSetValueChangesOnlyFromTheExpectedValue() {
        Object value = new Object();
        // A fresh node's value is null, so expecting "other" fails and leaves the value alone,
        // while expecting null succeeds.
        assertFalse(updater.compareAndSetValue(node, "other", value));
        assertTrue(updater.compareAndSetValue(node, null, value));
        assertSame(value, node.value);
    }

    @Test
    public void waiterLinksAreStored() {
        WaitNode waiter = new WaitNode();
        WaitNode next = new WaitNode();
        updater.setNextWaiter(waiter, next);
        updater.setThread(waiter, Thread.currentThread());
        assertSame(next, waiter.nextWaiter);
        assertSame(Thread.currentThread(), waiter.thread);
    }
}
