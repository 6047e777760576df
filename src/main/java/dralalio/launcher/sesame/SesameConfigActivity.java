/*
 * An activity with no screen of its own: creating it applies the configuration and then finishes
 * it at once.
 */
package dralalio.launcher.sesame;

import android.os.Bundle;
import android.view.ViewGroup;

import app.core.ActivityRef;
import app.core.ScreenKind;

public final class SesameConfigActivity extends ActivityRef {

    @Override
    public final ScreenKind getScreenKind() {
        return ScreenKind.NONE;
    }

    @Override
    public final ViewGroup getRootContainer() { throw new UnsupportedOperationException(); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The configuration is applied before finish(), so it runs while the activity still
        // exists.
        applyConfiguration();
        finish();
    }
}
