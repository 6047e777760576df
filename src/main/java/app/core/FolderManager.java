/*
 * Reads per-app foreground times for a usage range and formats that range's dates for display. The
 * full constructor stores its services and fetches the page DAO from the database, so it needs a
 * non-null database. The no-arg constructor leaves every field null for a caller such as
 * FolderManagerProvider to fill in. Both queries shown here read only context.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FolderManager {
    public Object fontSource;

    public UsageTimeSource usageTimeSource;
    public Database database;
    public EventDao pageDao;
    public Dispatcher dispatcher;
    public Context context;
    public Logger logger;
    public EventSink eventSink;
    public ItemRepository itemRepository;
    public Grid grid;
    public Haptics haptics;

    public FolderManager(UsageTimeSource usageTimeSource, Database database, Dispatcher dispatcher, Context context, Logger logger, EventSink eventSink, ItemRepository itemRepository, Grid grid, Haptics haptics) {
        this.usageTimeSource = usageTimeSource;
        this.database = database;
        this.pageDao = database.getPageDao();
        this.dispatcher = dispatcher;
        this.context = context;
        this.logger = logger;
        this.eventSink = eventSink;
        this.itemRepository = itemRepository;
        this.grid = grid;
        this.haptics = haptics;
    }

    public FolderManager() {
    }

    /** Each app used within the range with its time in the foreground, longest first. */
    public List<UsageStatsEntry> fetchApps(YearUsage range) {
        List<UsageStatsEntry> apps = new ArrayList<>();
        // Each map entry becomes one list entry, so an empty map gives an empty list, never null.
        for (Map.Entry<String, Long> app : b.UsageStatsSource.of(context).foregroundTimes(range).entrySet()) {
            apps.add(new UsageStatsEntry(app.getKey(), app.getValue()));
        }
        // Sorts descending on switchId, so for values 5 and 9 the entry with 9 comes first;
        // Long.compare avoids the overflow a subtraction could hit.
        apps.sort((a, b) -> Long.compare(b.switchId, a.switchId));
        return apps;
    }

    /** The days the figures cover: the range up to now. */
    public String currentNotice(YearUsage range) {
        // The end is clamped to now, so a range that runs into the future is shown only up to
        // today; an end already in the past is used as is.
        return DateUtils.formatDateRange(context, range.start, Math.min(range.end, System.currentTimeMillis()),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }
}
