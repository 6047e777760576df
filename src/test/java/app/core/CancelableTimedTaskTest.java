/*
 * Checks how CancelableTimedTask.run routes control. It calls execute while the owning TaskManager
 * is not cancelled and onCancelled instead when it is. When execute throws, run passes the
 * exception to the manager's handleError and then calls onCancelled. A shared calls list records
 * each step in order, so each test compares the whole sequence.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelableTimedTaskTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Records the message and the notify flag; tasks here are built with true, and the failure
     * case expects notify=true.
     */
    private final TaskManager manager = new TaskManager() {
        @Override
        public void handleError(Exception e, boolean flag, boolean notify) {
            calls.add("error " + e.getMessage() + " notify=" + notify);
        }
    };

    private CancelableTimedTask task(boolean fail) {
        return new CancelableTimedTask(manager, true) {
            @Override
            public void execute() {
                calls.add("execute");
                if (fail) {
                    throw new IllegalStateException("boom");
                }
            }

            @Override
            public void onCancelled() {
                calls.add("cancelled");
            }
        };
    }

    @Test
    public void runsItsWork() {
        task(false).run();
        assertEquals(List.of("execute"), calls);
    }

    @Test
    public void skipsItsWorkOnceTheManagerIsCancelled() {
        // cancelled belongs to the manager and is read when the task runs, so setting it before
        // run skips execute entirely.
        manager.cancelled = true;
        task(false).run();
        assertEquals(List.of("cancelled"), calls);
    }

    @Test
    public void aFailureGoesToTheManagerThenCleansUp() {
        task(true).run();
        // The order matters: execute runs first, then the manager sees the error, and onCancelled
        // comes last as cleanup.
        assertEquals(List.of("execute", "error boom notify=true", "cancelled"), calls);
    }
}
