/*
 * A holder with a private constructor, so it is never instantiated; FileSaveException is a checked
 * exception with or without a cause.
 */
package dralalio.launcher.util;

/** Saving files to the shared folders. */
public final class FileSaver {
    private FileSaver() {
    }

    /** A file that could not be saved. */
    public static class FileSaveException extends Exception {
        public FileSaveException(String message) {
            super(message);
        }

        public FileSaveException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
