/*
 * Keeps the status code in code and passes a null message along with the cause.
 */
package dralalio.launcher.util.exception;

/** The server answered with an HTTP error status. */
public final class HttpException extends ServerConnectionException {
    public final int code;

    public HttpException(int code, Throwable cause) {
        super(null, cause);
        this.code = code;
    }
}
