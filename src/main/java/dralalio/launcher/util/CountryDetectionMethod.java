/*
 * Each constant keeps its stored string apart from its name, so renaming a constant leaves stored
 * values readable.
 */
package dralalio.launcher.util;

/** How the user's country was found; getSerialized is the form stored in USER_COUNTRY. */
public enum CountryDetectionMethod {
    GOOGLE_PLAY_SERVICES("google_play_services");

    private final String serialized;

    CountryDetectionMethod(String serialized) {
        this.serialized = serialized;
    }

    public String getSerialized() {
        return this.serialized;
    }
}
