package app.core;

/**
 * Receiver for app events addressed to a target id, with a flag marking alerts.
 */
public interface EventCallback {
    void dispatchEvent(AppEvent event, String targetId, boolean isAlert);
}
