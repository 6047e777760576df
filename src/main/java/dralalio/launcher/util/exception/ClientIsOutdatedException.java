/*
 * Carries no message or cause; its type alone tells callers the case.
 */
package dralalio.launcher.util.exception;

/** The server no longer serves this version of the app (it answered 426 Upgrade Required). */
public final class ClientIsOutdatedException extends ServerConnectionException {
    public ClientIsOutdatedException() {
        super();
    }
}
