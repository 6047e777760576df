/*
 * Holds only the PreferenceValue passed in, and has no methods to read or change it.
 */
package app.core;

/** The optional-update tip: the version whose tip was dismissed. */
public final class UpdateTipController {
    public final PreferenceValue dismissedVersion;

    public UpdateTipController(PreferenceValue dismissedVersion) {
        this.dismissedVersion = dismissedVersion;
    }
}
