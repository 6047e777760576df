/*
 * Holds the stored wallpaperType property, the consent state and the analytics client, each
 * assigned once in the constructor; the one-entry KProperty array describes the wallpaperType
 * getter for the delegated property.
 */
package app.core;

import kotlin.reflect.KProperty;

/** Reports the kind of wallpaper in use as an analytics user property, remembering the last one sent. */
public final class WallpaperTypeTracker {
    public static final KProperty[] $$delegatedProperties = {new PropertyRef(WallpaperTypeTracker.class, "wallpaperType", "getWallpaperType()Ljava/lang/String;")};
    public final StoredProperty wallpaperType;
    public final Object consent;
    public final Object analytics;

    public WallpaperTypeTracker(StoredProperty wallpaperType, ConsentState consent, AnalyticsClient analytics) {
        this.wallpaperType = wallpaperType;
        this.consent = consent;
        this.analytics = analytics;
    }
}
