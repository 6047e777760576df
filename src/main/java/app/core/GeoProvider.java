/*
 * Builds a new Geocoder on every lookup in the default locale and asks it for at most one address.
 * The first address found becomes the result's address. A null or empty list, or an IOException,
 * gives a null address instead, so the caller always gets the position back.
 */
package app.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Geocoding with the platform Geocoder; a failed lookup gives the bare position. */
public final class GeoProvider implements GeoLookup {
    public final Context context;

    public GeoProvider(Context context) {
        this.context = context;
    }

    @Override
    public GeocodedLocation lookup(LatLng latLng) {
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            return new GeocodedLocation(latLng, found == null || found.isEmpty() ? null : found.get(0));
        } catch (IOException e) {
            return new GeocodedLocation(latLng, null);
        }
    }
}
