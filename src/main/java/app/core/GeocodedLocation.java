/*
 * Immutable position plus Address; address is null when the lookup found nothing or failed.
 */
package app.core;

import android.location.Address;

/** A position with the address found for it. */
public final class GeocodedLocation {
    public final LatLng latLng;
    public final Address address;

    public GeocodedLocation(LatLng latLng, Address address) {
        this.latLng = latLng;
        this.address = address;
    }
}
