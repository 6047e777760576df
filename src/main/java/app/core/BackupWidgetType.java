package app.core;

/** The kind of a backed-up widget, as WidgetBackupOwner.backup keeps it in its frame. */
public final class BackupWidgetType {
}
