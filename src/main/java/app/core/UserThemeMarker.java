/*
 * Stateless singleton: the private constructor makes INSTANCE the only object.
 */
package app.core;

/** The source of a theme the user made. */
public final class UserThemeMarker {
    public static final UserThemeMarker INSTANCE = new UserThemeMarker();

    private UserThemeMarker() {
    }
}
