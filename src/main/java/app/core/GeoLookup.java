/*
 * Contract mapping a LatLng to a GeocodedLocation; GeoProvider implements it with the platform
 * Geocoder.
 */
package app.core;

/** Finds the place at a position. */
public interface GeoLookup {
    GeocodedLocation lookup(LatLng latLng);
}
