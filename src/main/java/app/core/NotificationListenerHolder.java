/*
 * Static holder with a public field; get returns whatever was last stored there, which may be
 * null.
 */
package app.core;

/** The running notification listener, or null while the system has not bound one. */
public final class NotificationListenerHolder {
    public static NotificationListener instance;

    private NotificationListenerHolder() {
    }

    public static NotificationListener get() {
        return instance;
    }
}
