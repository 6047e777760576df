/*
 * Opens SettingsActivity, enters the About screen and clicks its rows by their shown text, using
 * HomeWidgetSettingsTest.find. Each click's started intent is taken from the application's shadow
 * and checked. The matching analytics event is looked up in Robolectric's log under
 * AnalyticsLogger's tag.
 */
package dralalio.launcher.settings;

import static dralalio.launcher.settings.HomeWidgetSettingsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.core.AnalyticsLogger;
import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The About screen's rows open their links and the feedback mail, each logging its event. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent click(SettingsActivity activity, int row) {
        // The row is found by the text of its string resource, and the intent is read from the
        // application's shadow rather than the activity's.
        find(activity.rootView, app.getString(row)).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean logged(String event) {
        // An event counts as logged when any message under the logger's tag starts with its name.
        return ShadowLog.getLogsForTag(AnalyticsLogger.TAG).stream().anyMatch(item -> item.msg.startsWith(event));
    }

    @Test
    public void theAboutRowsOpenTheCommunityLinkAndTheFeedbackMail() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // This first click only opens the About screen; its intent is not checked.
        click(activity, R.string.pref_about);
        Intent discord = click(activity, R.string.pref_discord);
        assertEquals(Intent.ACTION_VIEW, discord.getAction());
        assertEquals(app.getString(R.string.discord_link), discord.getDataString());
        assertTrue(logged("pref_discord"));

        Intent mail = click(activity, R.string.pref_contact_via_mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The expected subject is mail_subject formatted with the version string shown here.
        assertEquals(app.getString(R.string.mail_subject, "1.16.7"), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(logged("pref_contact_via_mail"));
    }
}
