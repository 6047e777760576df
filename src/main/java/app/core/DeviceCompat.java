/*
 * isSupported repeats the reflective probe on every call, asking the sidecar provider for an
 * implementation bound to the stored context.
 */
package app.core;

import android.content.Context;

/** The device's window extension (sidecar) library, reached by reflection since few devices have it. */
public final class DeviceCompat {
    public final Context context;

    public DeviceCompat(Context context) {
        this.context = context;
    }

    public boolean isSupported() {
        try {
            // A missing class or method, a failing static call, or a class that cannot link all
            // end in the catch and give false.
            return Class.forName("androidx.window.sidecar.SidecarProvider").getMethod("getSidecarImpl", Context.class).invoke(null, context) != null;
        } catch (ReflectiveOperationException | LinkageError e) {
            return false;
        }
    }
}
