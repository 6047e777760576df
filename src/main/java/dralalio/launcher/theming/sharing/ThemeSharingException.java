/*
 * The constructor is package-private, so every subclass lives in this package: Error keeps a
 * caller's message and cause, and FileTooLarge has a fixed message and no cause.
 */
package dralalio.launcher.theming.sharing;

/** Why a shared theme file can't be read. */
public abstract class ThemeSharingException extends Exception {
    ThemeSharingException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class Error extends ThemeSharingException {
        public Error(String message, Throwable cause) {
            super(message, cause);
        }
    }

    public static final class FileTooLarge extends ThemeSharingException {
        public FileTooLarge() {
            super("Theme file is too large", null);
        }
    }
}
