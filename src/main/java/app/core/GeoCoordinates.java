/*
 * Immutable latitude-longitude pair in float degrees; both fields are final and set only by the
 * constructor.
 */
package app.core;

/** A place entered by hand: latitude and longitude in degrees. */
public final class GeoCoordinates {
    public final float latitude;
    public final float longitude;

    public GeoCoordinates(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
