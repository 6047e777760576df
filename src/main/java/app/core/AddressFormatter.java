/*
 * A static helper. Only a null locality falls through, so any non-null locality, even an empty
 * one, wins over the address line.
 */
package app.core;

import android.location.Address;

/** An address as one line: its locality, or the first address line; null when it has neither. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(Address address) {
        return address.getLocality() != null ? address.getLocality() : address.getAddressLine(0);
    }
}
