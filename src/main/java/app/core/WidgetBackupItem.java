package app.core;

public final class WidgetBackupItem {
}
