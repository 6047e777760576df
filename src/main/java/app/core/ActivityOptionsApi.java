/*
 * A static helper that cannot be instantiated; a null options argument throws
 * NullPointerException.
 */
package app.core;

import android.app.ActivityOptions;
import android.os.Bundle;

/** ActivityOptions.toBundle under the name the callers use. */
public final class ActivityOptionsApi {
    private ActivityOptionsApi() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options.toBundle();
    }
}
