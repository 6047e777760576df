/*
 * Tests DefaultLauncherTrial, which registers itself as an observer on AnalyticsHost and keeps its
 * trial start timestamp in SharedPreferences. A trial counts as started only once a timestamp is
 * stored. Moving from not default to default clears it, while other transitions leave it in place.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultLauncherTrialTest {
    /**
     * Must equal the key DefaultLauncherTrial reads, or the seeded timestamps go unseen.
     */
    private static final String KEY = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP";
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("trial-test", Context.MODE_PRIVATE);
    private final AnalyticsHost host = new AnalyticsHost();

    @Test
    public void noTrialUntilATimestampIsStored() {
        DefaultLauncherTrial trial = new DefaultLauncherTrial(host, prefs);

        assertSame(trial, host.observers.listeners.get(0));
        assertFalse(trial.isTrialStarted());
    }

    @Test
    public void becomingDefaultFromNotDefaultEndsTheTrial() {
        // commit writes synchronously, so the constructor already sees the timestamp.
        prefs.edit().putLong(KEY, 1000L).commit();
        DefaultLauncherTrial trial = new DefaultLauncherTrial(host, prefs);

        trial.onDefaultStateChanged(false, true);

        assertFalse(trial.isTrialStarted());
        // The trial is ended by storing 0 rather than by removing the key, because a removed key
        // would read back as the -1 default.
        assertEquals(0L, prefs.getLong(KEY, -1L));
    }

    @Test
    public void aChangeWhileAlreadyDefaultKeepsTheTrial() {
        prefs.edit().putLong(KEY, 1000L).commit();
        DefaultLauncherTrial trial = new DefaultLauncherTrial(host, prefs);

        trial.onDefaultStateChanged(true, false);

        assertTrue(trial.isTrialStarted());
    }
}
