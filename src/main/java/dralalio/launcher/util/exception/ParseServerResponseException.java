/*
 * Signals a server exchange whose reply could not be parsed, and carries an int reason beside the
 * cause while leaving the message null.
 */
package dralalio.launcher.util.exception;

/** The server's answer could not be read as what was asked for. */
public final class ParseServerResponseException extends ServerConnectionException {
    public final int reason;

    public ParseServerResponseException(int reason, Throwable cause) {
        super(null, cause);
        this.reason = reason;
    }
}
