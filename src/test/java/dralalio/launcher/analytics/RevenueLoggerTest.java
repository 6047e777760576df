/*
 * Tests RevenueLogger, which logs an event under the "Analytics" tag. The event carries "value=…
 * currency=…" when the current session's revenue config has an entry for it, and is logged plain
 * otherwise. The config comes from a CompletedSurveyStore stub and the session from a
 * SessionSource lambda. The logger caches the config until CompletedSurveyStore.registry is
 * cleared. A last test checks the JSON form of Money.
 */
package dralalio.launcher.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.CompletedSurveyStore;
import app.core.Session;
import app.core.SessionSource;
import app.core.SurveyEntry;

import java.util.List;
import java.util.stream.Collectors;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RevenueLoggerTest {
    /**
     * Not final and read by the store on every call, so a test can change the answer mid-run. It
     * maps session id, then event name, to an amount "a" and a currency "c".
     */
    private String config = "{\"s1\":{\"trial_started\":{\"a\":4.99,\"c\":\"EUR\"}}}";
    private final CompletedSurveyStore store = new CompletedSurveyStore() {
        @Override
        public List getList(String key) {
            return null;
        }

        @Override
        public SurveyEntry getEntry(String key) {
            // Only the "key_event_revenue" key has an entry, and it wraps the current config.
            return key.equals("key_event_revenue") ? new SurveyEntry(2, config) : null;
        }
    };
    /**
     * The session's methods do nothing, because the logger only uses its id here.
     */
    private final Session session = new Session() {
        @Override
        public void open(long token) {
        }

        @Override
        public void close(long token) {
        }

        @Override
        public void recordDecline() {
        }
    };

    private static List<String> logged() {
        // ShadowLog keeps the messages for a tag in logging order.
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void anEventWithRevenueForTheSessionGoesOutWithItOthersPlain() {
        session.id = "s1";
        SessionSource sessions = () -> session;
        RevenueLogger logger = new RevenueLogger(store, sessions);

        logger.logRevenueEvent("trial_started");
        logger.logRevenueEvent("onboarding_done");
        session.id = "s2";
        // "s2" has no entry in the config, so the same event is logged without revenue.
        logger.logRevenueEvent("trial_started");

        assertEquals(List.of("trial_started value=4.99 currency=EUR", "onboarding_done", "trial_started"), logged());
    }

    @Test
    public void aConfigChangeDropsTheCachedRevenue() {
        session.id = "s1";
        RevenueLogger logger = new RevenueLogger(store, (SessionSource) () -> session);
        logger.logRevenueEvent("trial_started");
        config = "{\"s1\":{\"trial_started\":{\"a\":1.5,\"c\":\"USD\"}}}";
        // The changed config is not seen yet, because the logger reuses what it read the first
        // time.
        logger.logRevenueEvent("trial_started");

        // Clearing the registry drops the cached config, so the next event reads the USD amount.
        CompletedSurveyStore.registry.clearAll();
        logger.logRevenueEvent("trial_started");

        assertEquals(List.of("trial_started value=4.99 currency=EUR", "trial_started value=4.99 currency=EUR",
                "trial_started value=1.5 currency=USD"), logged());
    }

    @Test
    public void moneyIsWrittenAsAmountAndCurrencyAndNeedsBoth() {
        // Decoding does not depend on field order, and encoding always writes "a" before "c".
        Object money = Json.Default.decodeFromString(Money.Companion.serializer(), "{\"c\":\"EUR\",\"a\":2.0}");
        assertEquals("{\"a\":2.0,\"c\":\"EUR\"}", Json.Default.encodeToString(Money.Companion.serializer(), money));
        try {
            Json.Default.decodeFromString(Money.Companion.serializer(), "{\"a\":2.0}");
            // Thrown only if decoding without "c" succeeds. It is not a MissingFieldException, so
            // the catch below does not swallow it.
            throw new AssertionError();
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMessage().contains("'c'"));
        }
    }
}
