package app.core;

/** An app entry; its icon comes from the app icon path, not the themed one. */
public class AppItemInfo extends ClickEvent {
}
