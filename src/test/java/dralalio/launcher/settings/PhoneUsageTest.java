/*
 * Tests the settings page that shows the current year's phone use per app, from usage stats seeded
 * into Robolectric's UsageStatsManager shadow. used() adds one stats record per package. The first
 * test opens the page from its year-titled row and reads the list's rows in order: total, apps,
 * notice. The second denies usage access and checks that the page asks for it. The last checks the
 * start and end that YearUsage.yearRange gives a year.
 */
package dralalio.launcher.settings;

import static dralalio.launcher.settings.HomeWidgetSettingsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import app.core.YearProvider;
import app.core.YearUsage;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneUsageTest {
    /**
     * Adds a record whose foreground time is the given minutes, times 60,000 ms, within the last
     * hour (first stamp one hour ago, last one minute ago).
     */
    private static void used(String pkg, long minutes) {
        UsageStatsManager manager = RuntimeEnvironment.getApplication().getSystemService(UsageStatsManager.class);
        long now = System.currentTimeMillis();
        shadowOf(manager).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg).setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now - 60_000)
                .setTotalTimeInForeground(minutes * 60_000).build());
    }

    @Test
    public void settingsShowTheYearsPhoneUseByApp() throws Exception {
        InstalledApps.install("Maps");
        used("com.example.maps", 30);
        used("com.example.chess", 90);
        // A package with zero minutes, used to check that unused apps get no row.
        used("com.example.idle", 0);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row's title has the current year filled in, so the test builds it the same way to
        // find the row.
        String title = settings.getString(R.string.your_phone_use_in_year_x, String.valueOf(YearProvider.currentYear()));
        find(settings.rootView, title).performClick();
        ShadowLooper.idleMainLooper();
        // The page's list is the first child of the root's first child; the tests read its rows by
        // position.
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.rootView.getChildAt(0)).getChildAt(0);
        // The total, the apps longest first (an installed one by its label), the estimates notice, the signature.
        assertEquals(5, list.getChildCount());
        // The total counts up to its value (UsageCounterBinder) and stops there.
        assertEquals("2:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.usage_counter)).getText().toString());
        // 30 + 90 + 0 minutes make the 2:00:00 total. The 90-minute chess package comes first,
        // shown by its package name as 1:30:00.
        assertEquals("com.example.chess  1:30:00", ((TextView) list.getChildAt(1)).getText().toString());
        // Maps is installed, so it shows by its label; at 30 minutes the time has no hour part.
        assertEquals("Maps  30:00", ((TextView) list.getChildAt(2)).getText().toString());
        assertTrue(((TextView) list.getChildAt(3)).getText().toString().startsWith("All values are estimates."));
        assertNull(find(list, "com.example.idle  00:00"));
    }

    @Test
    public void withoutUsageAccessThePageAsksForIt() {
        android.app.AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(android.app.AppOpsManager.class);
        // Setting the usage-stats app op to MODE_IGNORED for this app's uid makes the page treat
        // usage access as missing.
        shadowOf(appOps).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        find(settings.rootView, settings.getString(R.string.your_phone_use_in_year_x, String.valueOf(YearProvider.currentYear()))).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup list = (ViewGroup) ((ViewGroup) settings.rootView.getChildAt(0)).getChildAt(0);
        // Without access, no rows are added.
        assertEquals(0, list.getChildCount());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's positive button sends the user to the system usage-access settings.
        dialog.getButton(android.app.Dialog.BUTTON_POSITIVE).performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void aYearRunsFromItsFirstMomentToTheNextYears() {
        // The range starts at local midnight on the first day of the year.
        YearUsage year = YearUsage.yearRange(2024);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(year.start);
        assertEquals(2024, start.get(Calendar.YEAR));
        assertEquals(1, start.get(Calendar.DAY_OF_YEAR));
        assertEquals(0, start.get(Calendar.HOUR_OF_DAY));
        // The end is the next year's start, so consecutive ranges meet without a gap.
        assertEquals(YearUsage.yearRange(2025).start, year.end);
        // 2024 is a leap year.
        assertEquals(366L * 24 * 3_600_000, year.end - year.start, 3_600_000);
    }
}
