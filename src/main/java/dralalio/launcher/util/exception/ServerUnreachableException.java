/*
 * Signals a server exchange that could not connect, and keeps an int reason beside the cause while
 * leaving the message null.
 */
package dralalio.launcher.util.exception;

/** The server could not be reached (an I/O failure or a gateway timeout). */
public final class ServerUnreachableException extends ServerConnectionException {
    public final int reason;

    public ServerUnreachableException(int reason, Throwable cause) {
        super(null, cause);
        this.reason = reason;
    }
}
