/*
 * Exposes the same marker object, so identity comparisons against it match.
 */
package app.core;

/** SuspendMarker under another name. */
public final class CoroutineMarkers {
    public static final Object COROUTINE_SUSPENDED = SuspendMarker.COROUTINE_SUSPENDED;
}
