/*
 * Exercises two suspend steps by calling their invoke directly with a label that picks the branch.
 * The login prompt step logs an acknowledgement event only once a ThemeView flag is set, and its
 * other branch clears the stored request to log in again. The package query step sends one request
 * built from the app's package name and the configured client id, or returns the cached object
 * without sending.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.niagarald.SessionHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountFramesTest {
    /**
     * Scans Robolectric's captured log lines under the analytics tag and matches the whole
     * message, so a message that only contains the event name does not count.
     */
    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalyticsLogger.TAG)) {
            if (item.msg.equals(event)) return true;
        }
        return false;
    }

    @Test
    public void theLinkAcknowledgementIsLoggedOnlyWithItsFlagAndTheReloginAskIsCleared() {
        Context app = RuntimeEnvironment.getApplication();
        // The flags object comes from the app graph and is also put into the scope, so the update
        // below is the same state the step reads.
        ThemeView flags = ThemeStoreKt.fromGraph(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ThemeView.class));
        SharedPreferences prefs = app.getSharedPreferences("session", 0);
        // The request to log in again is set to true first, so clearing it later can be seen.
        prefs.edit().putBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true).commit();
        ContinuationScope scope = new ContinuationScope(flags, new SessionHolder(prefs));

        // Label 0 runs the acknowledgement branch; the flag has not been updated yet, so nothing
        // may be logged.
        new LoginPromptCoroutine(scope, null, 0).invoke(null, null, null);
        assertFalse(logged("link_email_acknowledged"));
        flags.update(true, 65536L);
        new LoginPromptCoroutine(scope, null, 0).invoke(null, null, null);
        assertEquals(true, logged("link_email_acknowledged"));

        new LoginPromptCoroutine(scope, null, 1).invoke(null, null, null);
        // The default passed to getBoolean is true, so the check passes only if the step stored
        // false; removing the key would fail it.
        assertFalse(prefs.getBoolean("dralalio.launcher.key.ASK_USER_TO_LOG_IN_AGAIN", true));
    }

    @Test
    public void thePackageQueryAsksForThisAppUnderTheConfiguredIdOrGivesTheCachedAnswer() {
        List<PackageRequest> sent = new ArrayList<>();
        Object cached = new Object();
        PackageQueryHost host = new PackageQueryHost(request -> {
            sent.add(request);
            return "answer";
        }, RuntimeEnvironment.getApplication(), new ClientConfig("client-9"), cached);

        // Label 1 sends a request and returns the function's answer; the request carries this
        // app's package name and the id "client-9".
        assertEquals("answer", new PackageInfoContinuation(host, null, 1).invoke(null, null));
        assertEquals("dralalio.launcher", sent.get(0).packageName);
        assertEquals("client-9", sent.get(0).identifier);
        // Label 0 returns the cached object unchanged, and the count of one proves it sent
        // nothing.
        assertSame(cached, new PackageInfoContinuation(host, null, 0).invoke(null, null));
        assertEquals(1, sent.size());
    }
}
