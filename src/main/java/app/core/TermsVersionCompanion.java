/*
 * Maps a stored code back to its TermsVersion by scanning every value.
 */
package app.core;

public final class TermsVersionCompanion {
    private TermsVersionCompanion() {
    }

    /** The version with this code, or null for null or an unknown code. */
    public static TermsVersion fromCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (TermsVersion version : TermsVersion.values()) {
            // The Integer unboxes only after the null check. A code of 2 gives V2, while 3 or 0
            // match nothing and give null.
            if (version.code == code) {
                return version;
            }
        }
        return null;
    }
}
