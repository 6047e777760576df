/*
 * A checked exception that keeps the failure message, its underlying cause, and the ErrorDisplay
 * used to show the failure.
 */
package dralalio.launcher.backup;

import app.core.ErrorDisplay;

/** A backup that could not be written or read; step says how the failure is shown. */
public class BackupException extends Exception {
    public final ErrorDisplay step;

    public BackupException(String message, ErrorDisplay step, Throwable cause) {
        super(message, cause);
        this.step = step;
    }
}
