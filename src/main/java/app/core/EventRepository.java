package app.core;

import java.util.List;

/** The events a list source holds. */
public final class EventRepository {
    private EventRepository() {
    }

    public static List getEvents(ListSource source) {
        return source.getItems();
    }
}
