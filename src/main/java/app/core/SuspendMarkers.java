/*
 * Alias field pointing at the same sentinel object as SuspendMarker.
 */
package app.core;

/** SuspendMarker under another name. */
public final class SuspendMarkers {
    public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
