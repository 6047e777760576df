/*
 * Robolectric tests of the home list's recent-apps ranking, fed by raw SQL rows in the usage
 * tables of the database the app itself uses. used() adds a package id and one-minute sessions
 * that began the given times ago, and the tests then check the order shown on the home screen,
 * which row a long click refers to, and which apps RecentUsageTracker ranks or treats as the
 * current session. openDatabases() counts open SQLite handles through reflection, to show that
 * refreshing the list does not leave databases open.
 */
package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.core.AccountAction;
import app.core.DefaultDisplayAdapter;
import app.core.InstalledAppAction;
import app.core.RecentUsageTracker;
import app.core.ServiceLocator;
import dralalio.launcher.InstalledApps;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityRecentAppsTest {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 86_400_000L;

    /**
     * The same root-scope Database instance the activity reads, so the rows inserted here are
     * visible to it.
     */
    private static Database database() {
        return (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class);
    }

    /** Sessions of the app, as the usage tables keep them, begun the given times ago. */
    private static void used(String pkg, long... agoMillis) {
        SupportSQLiteDatabase db = database().getOpenHelper().getWritableDatabase();
        // The new id is the row count plus one, so packages added one after another get 1, 2, 3;
        // OR IGNORE drops the insert where it conflicts with a stored row.
        db.execSQL("INSERT OR IGNORE INTO AppUseId (internal_id, package_name) VALUES ((SELECT COUNT(*) FROM AppUseId) + 1, ?)", new Object[] {pkg});
        long now = System.currentTimeMillis();
        for (long ago : agoMillis) {
            // Each session lasts 60000 ms with zero offset and flags; the SELECT ties it to the
            // package's id, so the package must have been inserted just before.
            db.execSQL("INSERT INTO AppUseSession (app_id, start_time, duration, time_zone_offset, flags)"
                    + " SELECT internal_id, ?, 60000, 0, 0 FROM AppUseId WHERE package_name = ?", new Object[] {now - ago, pkg});
        }
    }

    @SuppressWarnings("unchecked")
    private static int openDatabases() throws Exception {
        // getActiveDatabases is not public, so it is reached through reflection.
        java.lang.reflect.Method active = android.database.sqlite.SQLiteDatabase.class.getDeclaredMethod("getActiveDatabases");
        active.setAccessible(true);
        // Only this test's own: databases that earlier tests left open may be collected meanwhile.
        String dir = org.robolectric.RuntimeEnvironment.getApplication().getDatabasePath("any").getParent();
        return (int) ((List<android.database.sqlite.SQLiteDatabase>) active.invoke(null)).stream()
                .filter(d -> d.isOpen() && d.getPath().startsWith(dir)).count();
    }

    @Test
    public void theHomeListShowsTheAppsUsedMostInTheLastHoursFirst() throws Exception {
        InstalledApps.install("Browser");
        InstalledApps.install("Camera");
        String zebra = InstalledApps.install("Zebra");
        // Zebra comes first only because of these three sessions in the last two hours; the two
        // unused apps follow in label order.
        used(zebra, 5 * MINUTE, 60 * MINUTE, 120 * MINUTE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Zebra", "Browser", "Camera"), HomeActivityAppsTest.shown(home));
        // A long click on the first row is about the app that row shows.
        ((RecyclerView) home.findViewById(R.id.home_list)).getChildAt(0).performLongClick();
        // The started activity's data has the package as its scheme-specific part, which shows the
        // long click acted on Zebra's row.
        assertEquals(zebra, shadowOf(home).getNextStartedActivity().getData().getSchemeSpecificPart());
        // Each showing of the list reads the ranks from a database of its own, which it closes again.
        int open = openDatabases();
        // Two more showings of the list, with the open count taken before and after them.
        home.homeList.setShown(home.homeList.shown);
        home.homeList.setShown(home.homeList.shown);
        assertEquals(open, openDatabases());
    }

    @Test
    public void onlyAppsWhoseTimeWeightedSessionsReachOneRankHeaviestFirstAndAFreshSessionIsTheCurrentOne() throws Exception {
        String browser = InstalledApps.install("Browser");
        String camera = InstalledApps.install("Camera");
        String maps = InstalledApps.install("Maps");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        used(browser, 31 * MINUTE, 41 * MINUTE, 51 * MINUTE);
        // Browser has three sessions between 31 and 51 minutes ago, Camera five within the last
        // hour, so Camera ranks heavier.
        used(camera, 20 * MINUTE, 30 * MINUTE, 40 * MINUTE, 50 * MINUTE, 60 * MINUTE);
        // Two sessions of today weigh about 0.68, a hundred of two weeks ago about 0.13.
        long[] old = new long[100];
        for (int i = 0; i < old.length; i++) {
            // Sessions 13 days ago plus i minutes, each about 0.0013 by the figures above;
            // together with today's two, Maps sums to about 0.81, below one, so it is left out.
            old[i] = 13 * DAY + i * MINUTE;
        }
        used(maps, old);
        used(maps, 21 * MINUTE, 25 * MINUTE);

        RecentUsageTracker recent = tracker(home);
        List<Object> ranked = new ArrayList<>();
        for (Object app : recent.entries) {
            ranked.add(((AccountAction) app).itemKey);
        }
        assertEquals(List.of(key(home, "Camera"), key(home, "Browser")), ranked);
        // The newest session began twenty minutes ago: no current session.
        assertNull(recent.latestSession);
        // A session one minute old for a package that is not installed does not count as current.
        used("com.example.removed", MINUTE);
        assertNull(tracker(home).latestSession);
        // A session begun one second ago makes Maps the current one, even though it is not ranked.
        used(maps, 1000);
        assertEquals(key(home, "Maps"), tracker(home).latestSession.itemKey);
    }

    private static RecentUsageTracker tracker(HomeActivity home) {
        // A fresh tracker each time, so it reads the sessions inserted since the last one was
        // built.
        return new RecentUsageTracker(database(), new DefaultDisplayAdapter(home.appItems));
    }

    private static Object key(HomeActivity home, String label) {
        // Wraps the installed item that has this label to get the same key the tracker produces;
        // get() throws when no item has that label.
        return new InstalledAppAction(home.appItems.readAll().stream().filter(e -> e.label.equals(label)).findFirst().get()).itemKey;
    }
}
