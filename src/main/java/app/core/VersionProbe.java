/*
 * Looks up the sidecar provider class by reflection, calls its static getApiVersion and parses the
 * string into an ApiVersion. A missing class or method, or a class that fails to link, yields
 * null.
 */
package app.core;

/** The version of the device's window extension (sidecar) library. */
public final class VersionProbe {
    private VersionProbe() {
    }

    /** Null when the device has no such library. */
    public static ApiVersion currentVersion() {
        try {
            return ApiVersion.parse((String) Class.forName("androidx.window.sidecar.SidecarProvider").getMethod("getApiVersion").invoke(null));
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
