package dralalio.launcher.backup.widgets;

import app.core.WidgetRepository;

public final class WidgetBackupOwner {
    public final WidgetRepository repository;

    public WidgetBackupOwner(WidgetRepository repository) {
        this.repository = repository;
    }
}
