package dralalio.launcher.core;

import static org.junit.Assert.assertSame;

import app.core.CoroutineLauncher;
import app.core.TaskLaunchers;
import app.core.TaskScope;
import app.core.TaskScopes;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Test;

/**
 * GUIDE decision 11: the first commit's Java frames (EventQueryContinuation, FileIconContinuation, ...) cast the
 * scope kotlinx hands them to TaskScope; the app's launch helpers hand them one over the coroutine's own context.
 */
public class TaskScopeCastTest {
    private final Function2<Object, Object, Object> frame = (scope, completion) -> ((TaskScope) scope).getCoroutineContext();

    @Test
    public void asyncHandsTheFrameATaskScopeOverItsOwnJob() {
        Deferred deferred = TaskLaunchers.start(0, Dispatchers.getUnconfined(), TaskScopes.create(EmptyCoroutineContext.INSTANCE), frame);
        assertSame(deferred, ((CoroutineContext) deferred.getCompleted()).get(Job.Key));
    }

    @Test
    public void withContextHandsTheFrameATaskScope() throws Exception {
        Object context = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> CoroutineLauncher.switchContext(Dispatchers.getUnconfined(), frame, (kotlin.coroutines.Continuation) completion));
        assertSame(Dispatchers.getUnconfined(), ((CoroutineContext) context).get(kotlin.coroutines.ContinuationInterceptor.Key));
    }
}
