/*
 * Stores a latitude and longitude as floats. The Location constructor narrows the platform's
 * doubles to about seven significant digits.
 */
package app.core;

import android.location.Location;

/** A place in degrees. */
public final class LatLng {
    public final float latitude;
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Location location) {
        this((float) location.getLatitude(), (float) location.getLongitude());
    }
}
