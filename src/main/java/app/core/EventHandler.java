package app.core;

/** Receives an event. */
public interface EventHandler {
    void handle(Object event);
}
