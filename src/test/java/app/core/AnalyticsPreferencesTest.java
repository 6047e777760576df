/*
 * Tests how the analytics switch reaches the backend, Firebase and the stored consent. setUp takes
 * the consent persister and preferences from the running graph, registers a TermsAcceptanceManager
 * on the same preferences, and builds AnalyticsPreferences around them. Turning analytics on or
 * off sends a consent record keyed by the Firebase app instance id, then switches collection.
 * Whether the app may report depends on the user's choice, on the stored consent when the locale's
 * region needs it, and on the client's suppression flag. The tests change the default locale, so
 * it is restored after each one.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import dralalio.launcher.StandIns;
import example.service.api.BackendServer;

import java.util.Locale;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsPreferencesTest {
    private Context app;
    private SharedPreferences prefs;
    private BackendServer backend;
    private GdprConsentPersister persister;
    private AnalyticsClient client;
    private AnalyticsPreferences analytics;
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The persister as the running application's graph builds it.
        Injector graph = ServiceLocator.getInstance().scopeRegistry.rootScope;
        // Taken from the graph rather than built here, so the test sees the same persister the
        // sync work uses.
        persister = (GdprConsentPersister) graph.get(TypeKeys.forClass(GdprConsentPersister.class), null, null);
        prefs = (SharedPreferences) graph.get(TypeKeys.forClass(SharedPreferences.class), null, null);
        backend = StandIns.backend();
        StandIns.workManager(app);
        // The sync worker reads the accepted terms from the container.
        Module module = new Module();
        Definitions.register(new BeanDefinition(ClassRefs.of(TermsAcceptanceManager.class), null,
                (Function2<Object, Object, Object>) (scope, parameters) -> new TermsAcceptanceManager(prefs, null), 1), module);
        // Starts the container with the extra module, so the TermsAcceptanceManager definition is
        // available to later lookups.
        ServiceLocator.start(module);
        client = new AnalyticsClient();
        analytics = new AnalyticsPreferences(prefs, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), client,
                new CrashReporter(app), new EventLogger(app), new SessionTracker(prefs), persister);
    }

    @After
    public void tearDown() {
        // Restores the locale saved when the test object was created, because the tests switch to
        // Germany or the US and the region check reads it.
        Locale.setDefault(locale);
    }

    private String gaId() {
        // The app instance id under which the backend stores each consent record.
        return FirebaseAnalytics.getInstance(app).getAppInstanceId().getResult();
    }

    @Test
    public void turningAnalyticsOnSendsTheConsentToTheBackend() throws Exception {
        // The accepted terms as a sync before the first start's Continue read them, then Continue accepts V2.
        ServiceLocator.getInstance().scopeRegistry.rootScope.get(TypeKeys.forClass(TermsAcceptanceManager.class), null, null);
        // Writes accepted terms version 2, which the sent record must carry as terms_version.
        prefs.edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit();
        analytics.setAreAnalyticsEnabledByUser(true);

        // Collection is turned on just after the consent is stored, on the task's own thread.
        StandIns.await(() -> (Boolean) persister.consentGiven.read() && FirebaseAnalytics.getInstance(app).collectionEnabled);
        assertTrue(analytics.getAreAnalyticsEnabledByUser());
        // The record is looked up under the current app instance id, since turning analytics on
        // does not reset it.
        String sent = backend.consents.get(gaId());
        // Under the default test locale the user is not counted as a GDPR user.
        assertTrue(sent, sent.contains("\"consent_given\":true") && sent.contains("\"is_gdpr_user\":false"));
        assertTrue(sent, sent.contains("\"terms_version\":2"));
        assertTrue(FirebaseAnalytics.getInstance(app).collectionEnabled);
    }

    @Test
    public void turningAnalyticsOffSendsTheRefusalAndResetsTheAnalyticsData() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // The id is read before the change, because turning analytics off resets the analytics
        // data and with it the id.
        String before = gaId();
        // The stored consent is set to true first, so clearing it can be observed.
        persister.consentGiven.set(true);

        // Off already, the choice is applied again.
        analytics.setAreAnalyticsEnabledByUser(false);

        StandIns.await(() -> backend.consents.containsKey(before));
        String sent = backend.consents.get(before);
        // Under the German locale the refusal is sent with is_gdpr_user true.
        assertTrue(sent, sent.contains("\"consent_given\":false") && sent.contains("\"is_gdpr_user\":true"));
        StandIns.await(() -> !FirebaseAnalytics.getInstance(app).collectionEnabled);
        assertFalse((Boolean) persister.consentGiven.read());
        // A new app instance id shows the analytics data was reset.
        assertFalse(before.equals(gaId()));
    }

    @Test
    public void reportingNeedsTheChoiceTheRecordedConsentWhereTheRegionNeedsItAndNoSuppression() {
        Locale.setDefault(Locale.GERMANY);
        // The choice has not been stored yet, so reporting is refused.
        assertFalse(analytics.canReportAnalytics());
        prefs.edit().putBoolean("dralalio.launcher.key.ANALYTICS", true).commit();
        assertTrue(analytics.isOptedOutRegion());
        // The choice is on, but in a region that needs consent, reporting also needs the stored
        // consent.
        assertFalse(analytics.canReportAnalytics());
        persister.consentGiven.set(true);
        assertTrue(analytics.canReportAnalytics());
        client.suppressed = true;
        // Suppression on the client blocks reporting even with the choice and the consent in
        // place.
        assertFalse(analytics.canReportAnalytics());

        Locale.setDefault(Locale.US);
        client.suppressed = false;
        persister.consentGiven.set(false);
        assertFalse(analytics.isOptedOutRegion());
        // Outside such a region the stored consent is not needed, so the choice alone allows
        // reporting.
        assertTrue(analytics.canReportAnalytics());
        assertEquals(true, analytics.getAreAnalyticsEnabledByUser());
    }
}
