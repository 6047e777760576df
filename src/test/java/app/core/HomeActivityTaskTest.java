/*
 * Runs `HomeActivityTask` stage 0 under `runBlocking` against a real `HomeActivity`. It returns
 * `Unit` once the activity's `primaryTask` is complete, and it suspends while that task is
 * pending. `withTimeoutOrNull` turns that wait into a null result after 50 ms.
 */
package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import dralalio.launcher.ui.HomeActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTaskTest {
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void stageZeroFinishesOnceThePrimaryTaskIsDone() throws Exception {
        // Completed before the task runs, so stage 0 has nothing left to wait for.
        home.primaryTask.complete(Unit.INSTANCE);

        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new HomeActivityTask(home, 0).run(continuation));

        assertSame(Unit.INSTANCE, result);
    }

    @Test
    public void stageZeroWaitsWhileThePrimaryTaskRuns() throws Exception {
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TimeoutKt.withTimeoutOrNull(50L,
                        (s, c) -> new HomeActivityTask(home, 0).run(c), continuation));

        assertNull(result);
    }
}
