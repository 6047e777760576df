/*
 * Both fields are public and mutable, and callers assign and read them directly.
 */
package app.core;

/** The icon pack configuration being edited; each edit replaces config with a changed copy. */
public final class IconPackSettings {
    public Object config;
    /** The place the weather is shown for, entered by hand. */
    public GeoCoordinates coordinates;
}
