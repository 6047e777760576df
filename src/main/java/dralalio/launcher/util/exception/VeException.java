/*
 * Checked exception whose message puts the code in parentheses, so code 3 gives "Verify e-mail
 * failed (3)", and which also keeps the code as a field.
 */
package dralalio.launcher.util.exception;

/** An e-mail verification failed; code says how (0 server unreachable, 3 connection failed). */
public final class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Verify e-mail failed (" + code + ")", cause);
        this.code = code;
    }
}
