/*
 * Runs `EventQueryContinuation` as a coroutine block under `runBlocking` and checks its variants.
 * Variant 0 with a `LaunchController` queries the calendar provider's instances for the begin–end
 * window; if the controller has a `ListSource`, it returns that source's items instead. Variant 1
 * with a `PageReceiver` reads the app-use sessions begun in the window from the graph's Room
 * database. The `Calendar` provider registered here records the URI and sort order it was asked
 * with. One test switches the default time zone to Tokyo, and `restoreZone` puts it back after
 * every test.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventQueryContinuationTest {
    /**
     * A UTC midnight in milliseconds; every row time and window edge below is an offset from it,
     * using 3_600_000 per hour and 86_400_000 per day.
     */
    private static final long JAN_2_UTC = 1704153600000L;
    private static final TimeZone TOKYO = TimeZone.getTimeZone("Asia/Tokyo");
    /**
     * The default zone captured at construction, so a zone set by a test does not leak into later
     * tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The calendar's instances as a device's provider answers: rows in begin order, all-day ones at UTC midnight. */
    public static final class Calendar extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; each query records what
         * the continuation asked for, so tests can read it afterwards.
         */
        static Uri asked;
        static String order;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sortOrder) {
            asked = uri;
            order = sortOrder;
            // The cursor's columns are the caller's projection, so the row values below assume the
            // order event id, title, begin, end, all-day flag.
            MatrixCursor rows = new MatrixCursor(columns);
            // Timed event ending at `JAN_2_UTC`, starting one hour before it, all-day flag 0.
            rows.addRow(new Object[] {2L, "Standup", JAN_2_UTC - 3_600_000L, JAN_2_UTC, 0});
            // All-day event covering one day from UTC midnight, flag 1; it comes second because
            // its UTC begin is later.
            rows.addRow(new Object[] {1L, "Holiday", JAN_2_UTC, JAN_2_UTC + 86_400_000L, 1});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Blocks until the continuation returns; it is cast to a raw `Function2` so it can be passed
     * as the block that `onTaskScope` wraps.
     */
    private static Object run(Object target, long begin, long end, int variant) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                CoroutineLauncher.onTaskScope((Function2) new EventQueryContinuation(target, begin, end, null, variant)));
    }

    /**
     * Only the `ListSource` is set; a null source makes variant 0 ask the calendar.
     */
    private static LaunchController controller(ListSource source) {
        return new LaunchController(RuntimeEnvironment.getApplication(), null, null, null, null, null, null, source,
                null, null, null, null, null, null, null);
    }

    @Test
    public void theCalendarsEventsComeInStartOrderWithAllDayOnesAtLocalMidnight() throws Exception {
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        TimeZone.setDefault(TOKYO);
        // The window is one day on either side of `JAN_2_UTC`, and the URI must carry both ends as
        // path segments.
        List events = (List) run(controller(null), JAN_2_UTC - 86_400_000L, JAN_2_UTC + 86_400_000L, 0);

        assertEquals(CalendarContract.Instances.CONTENT_URI + "/" + (JAN_2_UTC - 86_400_000L) + "/" + (JAN_2_UTC + 86_400_000L),
                Calendar.asked.toString());
        assertEquals("begin ASC, event_id ASC", Calendar.order);
        // Holiday is now first: in Tokyo (UTC+9) its all-day begin moves to local midnight,
        // JAN_2_UTC − 9 h, which is earlier than Standup's JAN_2_UTC − 1 h, so the events are
        // ordered after that shift.
        CalendarEvent holiday = (CalendarEvent) events.get(0);
        assertEquals("Holiday", holiday.title);
        assertEquals(JAN_2_UTC - 9 * 3_600_000L, holiday.begin);
        assertEquals("Standup", ((CalendarEvent) events.get(1)).title);
    }

    @Test
    public void withAListSourceItsItemsAreTheEventsAndTheCalendarIsNotAsked() throws Exception {
        // Cleared first because the field is static and an earlier test may have set it.
        Calendar.asked = null;
        List items = Arrays.asList("a", "b");
        assertSame(items, run(controller(() -> items), 0L, 1L, 0));
        assertNull(Calendar.asked);
    }

    @Test
    public void thePageRangeIsTheAppSessionsBegunInItReadFromTheGraphsDatabase() throws Exception {
        // Writes straight into the root scope's `Database`, the same one variant 1 reads.
        Database database = (Database) ServiceLocator.getInstance().scopeRegistry.rootScope.get(Database.class);
        SupportSQLiteDatabase sql = database.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO AppUseId (internal_id, package_name) VALUES (?, ?)", new Object[] {1, "com.example.maps"});
        // Two sessions of app 1, starting at 100 and 500; with the window 50 to 200, only the one
        // at 100 falls inside.
        for (long start : new long[] {100L, 500L}) {
            sql.execSQL("INSERT INTO AppUseSession (app_id, start_time, duration, time_zone_offset, flags) VALUES (1, ?, 5, 0, 0)",
                    new Object[] {start});
        }
        // An anonymous `PageReceiver` target with variant 1 selects the usage query, which answers
        // an array of `UsageRecord`.
        UsageRecord[] sessions = (UsageRecord[]) run(new PageReceiver() { }, 50L, 200L, 1);
        assertEquals(1, sessions.length);
        assertEquals(100L, sessions[0].timestamp);
        assertEquals("com.example.maps", sessions[0].target.packageName);
    }
}
