package app.core;

/** Holds the notification badge configuration. */
public final class BadgeHolder {
    public final Object config;

    public BadgeHolder(Object config) {
        this.config = config;
    }
}
