/*
 * An immutable record of one event instance, with its id, title, begin and end, and an all-day
 * flag.
 */
package app.core;

/** One instance of a calendar event; an all-day one begins and ends at local midnight. */
public final class CalendarEvent {
    public final long id;
    public final String title;
    public final long begin;
    public final long end;
    public final boolean allDay;

    public CalendarEvent(long id, String title, long begin, long end, boolean allDay) {
        this.id = id;
        this.title = title;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
    }
}
