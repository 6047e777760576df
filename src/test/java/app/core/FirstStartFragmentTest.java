/*
 * Drives the first start through a real `HomeActivity`. On a first launch the activity shows
 * `FirstStartFragment`. The tests check its legal text and links, and that accepting removes the
 * page, logs the onboarding event and stores the accepted terms version for good. They also check
 * that leaving during the video gives back the audio focus, and that under a German locale the
 * analytics opt-in row is shown and turns analytics on.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.view.View;

import dralalio.launcher.StandIns;
import dralalio.launcher.ui.HomeActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartFragmentTest {
    /**
     * Locale at construction; tests change the JVM default, and `tearDown` restores it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** The first start's page over the home screen, once its terms are on screen. */
    private static FirstStartFragment termsShown(HomeActivity home) throws InterruptedException {
        // The page is the home screen's first fragment; the wait polls until its positive button
        // has a click listener, the sign that the terms are set up.
        FirstStartFragment page = (FirstStartFragment) home.getSupportFragmentManager().getFragments().get(0);
        StandIns.await(() -> page.positiveButton.hasOnClickListeners());
        return page;
    }

    @Test
    public void theFirstStartShowsTheTermsWithTheirLinksAndAcceptingLeavesForHomeForGood() throws Exception {
        Locale.setDefault(Locale.US);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FirstStartFragment page = termsShown(home);
        assertTrue(home.isFirstStartShown);
        // Under `Locale.US` the opt-in row is not visible, so consent is not asked there.
        assertNotEquals(View.VISIBLE, page.analyticsOptInItem.getVisibility());

        Spanned legal = (Spanned) page.legalText.getText();
        assertEquals("By continuing, you agree to the Privacy Policy and the Terms of Service.", legal.toString());
        // The spans come in text order: the first covers "Privacy Policy", the second the terms of
        // service.
        ActionClickableSpan[] links = legal.getSpans(0, legal.length(), ActionClickableSpan.class);
        assertEquals("Privacy Policy", legal.subSequence(legal.getSpanStart(links[0]), legal.getSpanEnd(links[0])).toString());
        // Clicking the terms link starts an activity whose data is the terms page.
        links[1].onClick(page.legalText);
        assertEquals("https://help.product.example/terms", shadowOf(home).getNextStartedActivity().getDataString());

        // Acceptance completes asynchronously, so the test waits until the fragment is detached
        // before checking the flag, the log and the preferences.
        page.positiveButton.performClick();
        StandIns.await(() -> !page.isAdded());
        assertFalse(home.isFirstStartShown);
        assertTrue(ShadowLog.getLogsForTag(AnalyticsLogger.TAG).stream().anyMatch(item -> item.msg.startsWith("onboarding_completed")));
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home);
        assertEquals(TermsVersion.V2.code, prefs.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0));
        // A second launch over the same preferences adds no fragment, so the first start is shown
        // only until the terms are accepted.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theFirstStartPageLeftDuringItsVideoGivesBackTheAudioFocus() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowAudioManager audio = shadowOf(controller.get().getSystemService(AudioManager.class));
        // The focus request the page took for its video; pausing and stopping must abandon exactly
        // that request.
        AudioFocusRequest held = audio.getLastAudioFocusRequest().audioFocusRequest;
        controller.pause().stop();
        assertSame(held, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void whereConsentIsAskedTheOptInRowTurnsTheUsersAnalyticsOn() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FirstStartFragment page = termsShown(home);
        assertEquals(View.VISIBLE, page.analyticsOptInItem.getVisibility());

        page.analyticsOptInItem.performClick();
        assertTrue(page.analyticsCheckBox.isChecked());
        // Reads `AnalyticsPreferences` from the graph by its Kotlin class, to see the value the
        // click stored.
        AnalyticsPreferences analytics = ThemeStoreKt.fromGraph(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AnalyticsPreferences.class));
        assertTrue(analytics.getAreAnalyticsEnabledByUser());
    }
}
