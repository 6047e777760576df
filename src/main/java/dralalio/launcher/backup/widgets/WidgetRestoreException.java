/*
 * Unchecked failures of a widget restore, each carrying a details text that is also the exception
 * message. SystemComponentUnavailable is thrown when AppWidgetManager.getInstance returns null.
 * SystemFailure is thrown when binding a widget throws a RuntimeException, and that exception's
 * toString becomes the details.
 */
package dralalio.launcher.backup.widgets;

/**
 * Why restoring the backed-up widgets failed; details are shown in the failure dialog. Unchecked:
 * the restore frame's invokeSuspend, a Kotlin override, throws it.
 */
public abstract class WidgetRestoreException extends RuntimeException {
    public final String details;

    public WidgetRestoreException(String details) {
        super(details);
        this.details = details;
    }

    /** The system's widget service is not there. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String details) {
            super(details);
        }
    }

    /** The widget service failed while binding a widget. */
    public static final class SystemFailure extends WidgetRestoreException {
        public SystemFailure(String details) {
            super(details);
        }
    }
}
