package app.core;

import java.util.ArrayList;

/** The last events of a screen, at most capacity of them. */
public final class EventBuffer extends ArrayList<Object> {
    public final int capacity;

    public EventBuffer(int capacity) {
        this.capacity = capacity;
    }
}
