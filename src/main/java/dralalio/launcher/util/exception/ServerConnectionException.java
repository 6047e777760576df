/*
 * Base checked exception for failed server exchanges, with an empty constructor and one that
 * passes a message and a cause straight to Exception.
 */
package dralalio.launcher.util.exception;

/** A failed exchange with the app's server; the subclasses say how it failed. */
public class ServerConnectionException extends Exception {
    public ServerConnectionException() {
        super();
    }

    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
