package app.core;

/** The sort keys of calendar events: 14 the begin time, 15 the event id. */
public final class EventAction implements Action {
    public final int kind;

    public EventAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return kind == 14 ? ((CalendarEvent) event).begin : ((CalendarEvent) event).id;
    }
}
