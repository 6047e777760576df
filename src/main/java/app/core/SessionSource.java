/*
 * Adds one accessor to SessionProvider: currentSession, which returns the running session.
 */
package app.core;

/** A session provider that knows the current session (null when none runs). */
public interface SessionSource extends SessionProvider {
    Session currentSession();
}
