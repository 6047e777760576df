/*
 * Stores the event sink, listener entry and executor in final fields set once at construction.
 * Beyond storing them, the class adds no methods of its own.
 */
package app.core;

import java.util.concurrent.Executor;

/** The container a listened-for survey's view is created in, under a switch row. */
public final class EntryCallback implements SurveyContainer {
    public final EventSink eventSink;
    public final ListenerEntry entry;
    public final Executor executor;

    public EntryCallback(EventSink eventSink, ListenerEntry entry, Executor executor) {
        this.eventSink = eventSink;
        this.entry = entry;
        this.executor = executor;
    }
}
