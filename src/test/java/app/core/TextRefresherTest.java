/*
 * Checks refreshText, which reloads a TextStore and then, when asked to, calls the static
 * TextUpdates.updater. The store and the updater append to one call log, so their order is checked
 * as text. refresh runs the suspend function to completion with runBlocking.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.text.TextStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Test;

public class TextRefresherTest {
    private final StringBuilder calls = new StringBuilder();
    private final TextStore store = new TextStore(CoroutineScopeKt.MainScope()) {
        @Override
        public Object reload(Continuation<? super Unit> continuation) {
            calls.append("reload;");
            return Unit.INSTANCE;
        }
    };

    @After
    public void clearUpdater() {
        // updater is static, so it is cleared after each test to keep one test's lambda from
        // reaching the next.
        TextUpdates.updater = null;
    }

    private void refresh(boolean notifyUpdater) throws InterruptedException {
        // The updater is set before every run, so the false case shows it is skipped rather than
        // missing.
        TextUpdates.updater = () -> calls.append("refresh;");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> TextRefresherKt.refreshText(store, notifyUpdater, continuation));
    }

    @Test
    public void refreshReloadsTheStoreThenRefreshesTheUpdater() throws Exception {
        refresh(true);
        assertEquals("reload;refresh;", calls.toString());
    }

    @Test
    public void withoutNotifyOnlyTheStoreReloads() throws Exception {
        refresh(false);
        assertEquals("reload;", calls.toString());
    }
}
