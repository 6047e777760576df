/*
 * Checks that collectDisclosure runs the action according to the decision in AppScope and saves an
 * ALLOW under KEY in the prefs. With no decision set, nothing runs and the key stays false. ALLOW
 * runs the action and stores true. A later NEGATIVE decision still runs the action, bringing the
 * count to 2, because the stored acceptance is kept.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetStoreTest {
    private static final String KEY = "dralalio.launcher.key.ACCESSIBILITY_DISCLOSURE_ACCEPTED";
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("gate", Context.MODE_PRIVATE);
    private final AppScope scope = new AppScope(null);
    private final WidgetStore store = new WidgetStore(prefs, scope);
    /**
     * Counts how many times the action has run, across all three collections.
     */
    private int performed;

    private void collect() throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> store.collectDisclosure(() -> performed++, c));
    }

    @Test
    public void actionRunsOnlyOnceAllowedAndAllowIsKept() throws Exception {
        collect();
        assertEquals(0, performed);
        assertFalse(prefs.getBoolean(KEY, false));

        scope.decision = BreakerDecision.ALLOW;
        collect();
        assertTrue(prefs.getBoolean(KEY, false));

        // With the acceptance already stored, a negative decision no longer stops the action.
        scope.decision = BreakerDecision.NEGATIVE;
        collect();
        assertEquals(2, performed);
    }
}
