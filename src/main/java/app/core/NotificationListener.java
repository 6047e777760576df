/*
 * Holds a mutable session slot on the listener, which stays null until something assigns it.
 */
package app.core;

/**
 * Registered in the DI graph by ComponentRegistry. Its session is set while the system has the
 * listener connected (LazyValueProvider 13 asks whether it is).
 */
public final class NotificationListener {
    public static final Object Companion = new Object();
    public Object session;
}
