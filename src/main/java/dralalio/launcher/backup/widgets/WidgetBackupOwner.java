package dralalio.launcher.backup.widgets;

import app.core.WidgetBackupItem;
import app.core.WidgetRepository;

public final class WidgetBackupOwner {
    /** Logs the widgets a backup holds. */
    public final Analytics analytics = new Analytics();
    public final WidgetRepository repository;

    public WidgetBackupOwner() {
        this(null);
    }

    public WidgetBackupOwner(WidgetRepository repository) {
        this.repository = repository;
    }

    /** The analytics of widget backups. */
    public static final class Analytics {
        public void log(WidgetBackupItem item) {
            app.core.AnalyticsLogger.logEvent("widget_backup_item", null);
        }
    }
}
