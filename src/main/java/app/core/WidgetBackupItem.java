package app.core;

public final class WidgetBackupItem {
    public final ItemKey key;

    public WidgetBackupItem(ItemKey key) {
        this.key = key;
    }
}
