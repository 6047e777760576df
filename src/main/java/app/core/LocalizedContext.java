/*
 * Wraps a context. Once applyConfiguration is called, getResources answers from a context built
 * for that configuration; before then it returns the base context's resources.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

/** A context whose resources follow a configuration of its own (another locale), the rest its base's. */
public final class LocalizedContext extends ContextWrapper {
    public final int mode;
    private Resources resources;

    public LocalizedContext(Context base, int mode) {
        super(base);
        this.mode = mode;
    }

    public void applyConfiguration(Configuration configuration) {
        // Each call replaces the earlier resources. All other context services still come from the
        // base context.
        resources = getBaseContext().createConfigurationContext(configuration).getResources();
    }

    @Override
    public Resources getResources() {
        return resources != null ? resources : super.getResources();
    }
}
