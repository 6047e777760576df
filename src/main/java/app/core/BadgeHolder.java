/*
 * Pairs the badge configuration with the preview source; both are typed Object, so users must cast
 * them.
 */
package app.core;

/**
 * Holds the notification badge configuration (a BadgeConfig) and the source the badge dialog's
 * notification preview loads its sender from (a ProfileHost).
 */
public final class BadgeHolder {
    public final Object config;
    public final Object source;

    public BadgeHolder(Object config, Object source) {
        this.config = config;
        this.source = source;
    }
}
