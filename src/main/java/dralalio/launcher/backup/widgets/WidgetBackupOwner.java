package dralalio.launcher.backup.widgets;

public final class WidgetBackupOwner {
}
