/*
 * IOException subtype with the fixed message "Size limit exceeded" and no cause, so callers can
 * catch it apart from other I/O failures.
 */
package dralalio.launcher.util.io;

import java.io.IOException;

/** A stream gave more bytes than its reader takes. */
public final class LimitedInputStream$LimitExceededException extends IOException {
    public LimitedInputStream$LimitExceededException() {
        super("Size limit exceeded");
    }
}
