/*
 * Tests `Favorites`, which tracks terms versions from a `SharedPreferences` store and a remote
 * `Cache` of values. The accepted version comes from the preferences. The target version comes
 * from the remote migration-target value, falling back to the latest version. `shouldForceAck`
 * needs the remote force flag and turns off once the target is accepted. `onTermsAccepted`
 * persists the accepted code, and `onMigrationChanged` rereads the target and tells
 * `changeChannel` listeners, which queue a `TERMS_MIGRATION` prompt on their host.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private SharedPreferences prefs;
    private Cache remote;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("terms", Context.MODE_PRIVATE);
        // A fresh `Cache` per test, so remote values and observers from one test never reach
        // another.
        remote = new Cache();
    }

    @Test
    public void acceptingTheTargetVersionStoresItAndEndsTheForcedAcknowledgement() {
        remote.values.put("terms_force_ack_of_migration_target", true);
        Favorites terms = new Favorites(prefs, remote);
        // A fresh install has accepted only V1, and without a remote target V2 is the target.
        assertSame(TermsVersion.V1, terms.acceptedVersion);
        assertSame(TermsVersion.V2, terms.targetVersion);
        assertTrue(terms.shouldForceAck());

        terms.onTermsAccepted(TermsVersion.V2);

        // V2 is stored as its code 2, and a new `Favorites` over the same preferences reads V2
        // back, so acceptance survives recreation.
        assertEquals(2, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0));
        assertSame(TermsVersion.V2, terms.acceptedVersion);
        assertFalse(terms.shouldForceAck());
        assertSame(TermsVersion.V2, new Favorites(prefs, remote).acceptedVersion);
    }

    @Test
    public void forcingNeedsTheRemoteFlag() {
        assertFalse(new Favorites(prefs, remote).shouldForceAck());
    }

    @Test
    public void aChangedTargetRequeuesTheMigrationPromptOnEveryHost() {
        remote.values.put("terms_migration_target_version", 1);
        Favorites terms = new Favorites(prefs, remote);
        assertSame(TermsVersion.V1, terms.targetVersion);
        // The constructor registers the instance with the cache's observers, which is how
        // `onMigrationChanged` is reached when the remote value changes.
        assertTrue(remote.observers.listeners.contains(terms));
        PromptHost host = new PromptHost(new PromptQueue());
        terms.changeChannel.add(new MigrationListener(host));

        // An unknown remote code falls back to the latest version.
        remote.values.put("terms_migration_target_version", 7);
        terms.onMigrationChanged();

        assertSame(TermsVersion.V2, terms.targetVersion);
        assertEquals(SurveyType.TERMS_MIGRATION, host.queue.types.get(0));
        assertSame(host, host.queue.hosts.get(0));
    }
}
