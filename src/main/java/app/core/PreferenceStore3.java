/*
 * Exposes four Status views of one account state. Status is an immutable five-flag value, and
 * DEFAULT is one shared all-false instance that can be used before any real state exists.
 */
package app.core;

/** Account and licence state; the four getters are the views callers take of the one status. */
public interface PreferenceStore3 {

    /**
     * PreferenceHolder and ProStateManager read only the pro flag from this view.
     */
    Status getLicense();

    Status getSettings();

    Status getState();

    Status getConfig();

    /**
     * Nested in an interface, so it is implicitly public and static.
     */
    final class Status {
        // Nothing is Pro, signed in or enabled until the real state says so.
        public static final Status DEFAULT = new Status(false, false, false, false, false);
        public final boolean pro;
        public final boolean loggedIn;
        public final boolean inGroup;
        public final boolean enabled;
        public final boolean available;

        public Status(boolean pro, boolean loggedIn, boolean inGroup, boolean enabled, boolean available) {
            this.pro = pro;
            this.loggedIn = loggedIn;
            this.inGroup = inGroup;
            this.enabled = enabled;
            this.available = available;
        }
    }
}
