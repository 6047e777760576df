package dralalio.launcher.backup.widgets;

/** Why a widget of a backup could not be restored. */
public abstract class WidgetRestoreException extends Exception {
    public final String details;

    public WidgetRestoreException(String details) {
        super(details);
        this.details = details;
    }

    /** The system widget service is missing or failed; details tells what the system said. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String details) {
            super(details);
        }
    }

    public static final class SystemFailure extends WidgetRestoreException {
        public SystemFailure(String details) {
            super(details);
        }
    }
}
