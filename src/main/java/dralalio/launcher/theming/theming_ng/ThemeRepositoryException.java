/*
 * A checked exception that hands its message and cause unchanged to Exception.
 */
package dralalio.launcher.theming.theming_ng;

/** A failure of the theme repository to deliver its themes. */
public class ThemeRepositoryException extends Exception {
    public ThemeRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
