/*
 * Checks Tasks.awaitEvenIfOnMainThread against FixedTask, whose state is fixed when it is built. A
 * complete task runs its listener at once on the given executor; an incomplete one never calls
 * back. The tests check that a finished task's result is read exactly once, and that a failed
 * unfinished task surfaces as IllegalStateException carrying the task's error message.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class TasksTest {

    /** A task that is already finished, or never finishes. */
    private static final class FixedTask extends Task {
        final boolean complete;
        final boolean failed;
        /**
         * Counts getResult calls so the test can check the result is read exactly once.
         */
        int resultReads;

        FixedTask(boolean complete, boolean failed) {
            this.complete = complete;
            this.failed = failed;
        }

        @Override
        public void addListener(Executor executor, Function1<Object, Unit> listener) {
            // Only a complete task ever calls back; an incomplete one drops the listener.
            if (complete) {
                executor.execute(() -> listener.invoke(this));
            }
        }

        @Override
        public boolean isComplete() {
            return complete;
        }

        @Override
        public boolean isFailed() {
            return failed;
        }

        @Override
        public String getErrorMessage() {
            return "server said no";
        }

        @Override
        public Object getResult() {
            resultReads++;
            return "done";
        }
    }

    @Test
    public void returnsOnceTheTaskHasFinished() throws Exception {
        FixedTask task = new FixedTask(true, false);
        Tasks.awaitEvenIfOnMainThread(task);
        assertEquals(1, task.resultReads);
    }

    @Test
    public void aFailedUnfinishedTaskIsReportedWithItsMessage() throws Exception {
        try {
            // The task is incomplete but failed, so the await must throw instead of waiting for a
            // callback that never comes.
            Tasks.awaitEvenIfOnMainThread(new FixedTask(false, true));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("server said no", e.getMessage());
        }
    }
}
