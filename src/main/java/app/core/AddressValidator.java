/*
 * Null is rejected before matching, and matches() needs the whole text to fit EMAIL_ADDRESS, not
 * just part of it.
 */
package app.core;

import android.util.Patterns;

/** Tells whether a text is an e-mail address. */
public final class AddressValidator {
    public boolean isValid(String address) {
        return address != null && Patterns.EMAIL_ADDRESS.matcher(address).matches();
    }
}
