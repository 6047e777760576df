package app.core;

/** Notification badge settings: where the badge settings screen opens, and media support. */
public final class BadgeConfig {
    public final Object target;
    public final boolean mediaSupported;

    public BadgeConfig(Object target, boolean mediaSupported) {
        this.target = target;
        this.mediaSupported = mediaSupported;
    }

    public boolean isMediaSupported() {
        return mediaSupported;
    }
}
