/*
 * Wraps a set of profiles; contains asks that set, so membership follows the set's own equals
 * rules.
 */
package app.core;

import java.util.Set;

/** A set of user profiles. */
public final class ProfileSet {
    public final Set profiles;

    public ProfileSet(Set profiles) {
        this.profiles = profiles;
    }

    public boolean contains(Object profile) {
        return profiles.contains(profile);
    }
}
