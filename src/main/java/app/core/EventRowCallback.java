package app.core;

import android.database.Cursor;

import java.util.List;
import java.util.TimeZone;

/**
 * Reads each row of the calendar's instances query (LaunchController.EVENT_COLUMNS) into the list.
 * The calendar keeps an all-day event's times at UTC midnight: they move to the time zone's midnight,
 * so the list is sorted again once a row came (holder.hasEvents).
 */
public final class EventRowCallback {
    public final AnyconsConfigHolder holder;
    public final TimeZone timeZone;
    public final List<Object> events;
    public final LaunchController controller;

    public EventRowCallback(AnyconsConfigHolder holder, TimeZone timeZone, List<Object> events, LaunchController controller) {
        this.holder = holder;
        this.timeZone = timeZone;
        this.events = events;
        this.controller = controller;
    }

    public void onRow(Cursor row) {
        boolean allDay = row.getInt(4) != 0;
        long begin = row.getLong(2);
        long end = row.getLong(3);
        if (allDay) {
            begin -= timeZone.getOffset(begin);
            end -= timeZone.getOffset(end);
        }
        events.add(new CalendarEvent(row.getLong(0), row.getString(1), begin, end, allDay));
        holder.hasEvents = true;
    }
}
