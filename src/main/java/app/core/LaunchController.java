/*
 * Holds the services a launch controller is built from and reads calendar event instances. The
 * constructor stores every dependency, derives settings from whether a list source was given, and
 * keeps that source again as source. query appends a begin and an end time to the instances URI
 * and runs one content-resolver query with the given columns and sort order. It hands each row to
 * the callback before the cursor closes. Reading the calendar needs the READ_CALENDAR permission,
 * or the resolver throws SecurityException.
 */
package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Instances;

/** Built by the DI graph from the services its factory resolves. */
public final class LaunchController {
    /** The calendar's event instances, which a query takes over a time range. */
    public static final Uri EVENTS_TABLE = Instances.CONTENT_URI;
    /** The columns EventRowCallback reads, in its order. */
    public static final String[] EVENT_COLUMNS = {Instances.EVENT_ID, Instances.TITLE, Instances.BEGIN, Instances.END, Instances.ALL_DAY};
    /** Kotlin's companion object; no member of it is called. */
    public static final Object Companion = new Object();

    /**
     * Every dependency is kept as given. Only context is read within this class, by query.
     */
    public final Context context;
    public final AppSettings appSettings;
    public final SharedPreferences sharedPreferences;
    public final PreferenceStore3 preferenceStore3;
    public final CacheStore cacheStore;
    public final UsageEventFilter usageEventFilter;
    public final UsageTimeSource usageTimeSource;
    public final ListSource listSource;
    public final Converter converter;
    public final Dispatcher dispatcher;
    public final Ranker ranker;
    public final Loader loader;
    public final Logger logger;
    public final DispatcherSet dispatcherSet;
    public final Scheduler scheduler;
    public final LaunchSettings settings;
    /** The list source under the name the event query reads. */
    public final ListSource source;

    /**
     * None of the parameters is checked for null, and a null listSource turns settings off.
     */
    public LaunchController(Context context, AppSettings appSettings, SharedPreferences sharedPreferences, PreferenceStore3 preferenceStore3, CacheStore cacheStore, UsageEventFilter usageEventFilter, UsageTimeSource usageTimeSource, ListSource listSource, Converter converter, Dispatcher dispatcher, Ranker ranker, Loader loader, Logger logger, DispatcherSet dispatcherSet, Scheduler scheduler) {
        this.context = context;
        this.appSettings = appSettings;
        this.sharedPreferences = sharedPreferences;
        this.preferenceStore3 = preferenceStore3;
        this.cacheStore = cacheStore;
        this.usageEventFilter = usageEventFilter;
        this.usageTimeSource = usageTimeSource;
        this.listSource = listSource;
        this.converter = converter;
        this.dispatcher = dispatcher;
        this.ranker = ranker;
        this.loader = loader;
        this.logger = logger;
        this.dispatcherSet = dispatcherSet;
        this.scheduler = scheduler;
        // Events come from the list source when the graph gives one, else from the calendar.
        this.settings = new LaunchSettings(listSource != null);
        this.source = listSource;
    }

    /** Runs the query over [begin, end] on the table and hands each row to the callback. */
    public void query(long begin, long end, Uri table, String[] columns, String sortOrder, EventRowCallback callback) {
        // The instances URI takes the range as two path segments, begin then end, in epoch
        // milliseconds. For example, appending 1000 and then 2000 asks for instances within that
        // one second.
        Uri.Builder range = table.buildUpon();
        ContentUris.appendId(range, begin);
        ContentUris.appendId(range, end);
        // try-with-resources closes the cursor even if the callback throws. A null cursor, which
        // the resolver returns when the provider is unavailable, skips both the loop and the
        // close.
        try (Cursor cursor = context.getContentResolver().query(range.build(), columns, null, null, sortOrder)) {
            // Rows arrive in sortOrder; a null sortOrder leaves the order to the provider.
            while (cursor != null && cursor.moveToNext()) {
                // The callback must read what it needs from the row before returning, since the
                // cursor moves on and is closed afterwards.
                callback.onRow(cursor);
            }
        }
    }
}
