/*
 * Checks how the region behind the consent rules is found: the network country ISO first, then the
 * SIM country, then the default locale. The first test starts the whole home screen with network
 * country "de" under a US locale and expects the first-start page to offer the analytics opt-in.
 * The second clears each source in turn and checks CrashReporter.currentRegion and
 * CountryDetector.detect. The default locale is saved when the instance is built and restored
 * after each test, since both tests change it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;
import android.view.View;

import dralalio.launcher.StandIns;
import dralalio.launcher.ui.HomeActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The region the consent rules go by is the telephony's country (LocaleCountryFetcher), else the locale's. */
@RunWith(RobolectricTestRunner.class)
public class CountryDetectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
    /**
     * JUnit builds a new instance per test, so this holds the locale that was in effect before
     * that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void aNetworkInAConsentRegionMakesTheFirstStartOfferTheOptIn() throws Exception {
        // The locale is US and the network country is set, so only the network value can be what
        // turns the opt-in on.
        Locale.setDefault(Locale.US);
        shadowOf(telephony).setNetworkCountryIso("de");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FirstStartFragment page = (FirstStartFragment) home.getSupportFragmentManager().getFragments().get(0);
        // Waits until the page has wired its positive button, a sign that its setup has finished,
        // before checking the opt-in item.
        StandIns.await(() -> page.positiveButton.hasOnClickListeners());
        assertEquals(View.VISIBLE, page.analyticsOptInItem.getVisibility());
    }

    @Test
    public void withoutANetworkCountryTheSimsThenTheLocalesCounts() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // An empty network ISO counts as absent, so the SIM country is used and upper-cased: "fr"
        // gives "FR".
        shadowOf(telephony).setNetworkCountryIso("");
        shadowOf(telephony).setSimCountryIso("fr");
        assertEquals("FR", new CrashReporter(app).currentRegion());
        shadowOf(telephony).setSimCountryIso("");
        // With both network and SIM empty, detect(1) finds nothing and returns null; the argument
        // is passed as given.
        assertNull(new CountryDetector(app).detect(1));
        // currentRegion then falls back to the locale's country: Locale.GERMANY gives "DE".
        assertEquals("DE", new CrashReporter(app).currentRegion());
    }
}
