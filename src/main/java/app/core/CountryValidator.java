/*
 * Wraps a country code that has passed validate, so every instance holds exactly two upper-case
 * letters, and equality and hashing follow that string alone.
 */
package app.core;

/** A two-letter upper-case country code, as callers upper-case it before validating. */
public final class CountryValidator {
    public final String value;

    public CountryValidator(String value) {
        validate(value);
        this.value = value;
    }

    /**
     * Only two characters that are both upper-case letters pass, e.g. "US" is returned while "us"
     * or "USA" throws IllegalArgumentException; a null value throws NullPointerException at
     * length().
     */
    public static String validate(String value) {
        if (value.length() != 2 || !Character.isUpperCase(value.charAt(0)) || !Character.isUpperCase(value.charAt(1))
                || !Character.isLetter(value.charAt(0)) || !Character.isLetter(value.charAt(1))) {
            throw new IllegalArgumentException("Invalid country code: " + value);
        }
        return value;
    }

    /**
     * Builds the toString text around the value without changing it, e.g. "DE" gives
     * CountryValidator(value=DE).
     */
    public static String normalize(String value) {
        return "CountryValidator(value=" + value + ")";
    }

    @Override
    public String toString() {
        return normalize(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryValidator && value.equals(((CountryValidator) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
