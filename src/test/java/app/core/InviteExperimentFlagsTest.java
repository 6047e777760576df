/*
 * Runs InviteExperimentFlags against a Robolectric SharedPreferences file plus in-memory config
 * and account objects. A config change enrols the device once, stores a flag int under a
 * preferences key and notifies listeners once. A particular account status instead makes onChanged
 * only write an Analytics log and leave the flags at 0.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InviteExperimentFlagsTest {
    private SharedPreferences prefs;
    private final Cache config = new Cache();
    private final SettingsRepository account = new SettingsRepository();
    /**
     * Counts ChangeListener callbacks. JUnit builds a new test instance for each test, so the
     * count always starts at 0.
     */
    private int notified;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("launcher", Context.MODE_PRIVATE);
    }

    @Test
    public void theExperimentEnrolsOnceAndTellsItsListeners() {
        InviteExperimentFlags flags = new InviteExperimentFlags(prefs, config, account);
        flags.listeners.add(new ChangeListener() {
            @Override
            public void onChanged() {
                notified++;
            }
        });
        // The config key is not set yet, so onChanged enrols nothing and resolveFlagState stays
        // false.
        flags.onChanged();
        assertFalse(InviteExperimentFlags.resolveFlagState(flags, false, false, 3));

        config.values.put("invite_promotion_experiment", true);
        flags.onChanged();
        // The second onChanged finds the stored flag already set, so both the stored value and the
        // listener count stay at 1 and do not rise to 2.
        flags.onChanged();

        assertEquals(1, prefs.getInt("dralalio.launcher.key.INVEX_FLAGS", 0));
        assertEquals(1, notified);
        assertTrue(InviteExperimentFlags.resolveFlagState(flags, false, false, 3));
        // Bit 2 ends the promotion.
        prefs.edit().putInt("dralalio.launcher.key.INVEX_FLAGS", 3).commit();
        assertFalse(InviteExperimentFlags.resolveFlagState(flags, false, false, 3));
    }

    @Test
    public void aUserInTheGroupIsOnlyLogged() {
        account.status = new PreferenceStore3.Status(false, false, true, false, false);
        config.values.put("invite_promotion_experiment", true);
        InviteExperimentFlags flags = new InviteExperimentFlags(prefs, config, account);

        flags.onChanged();

        // This status path only logs and never enrols, so the flags read back as 0 even though the
        // config key is on.
        assertEquals(0, flags.getExperimentFlags2());
        assertEquals("in_invite_group_despite_pro", ShadowLog.getLogsForTag("Analytics").get(0).msg);
    }
}
