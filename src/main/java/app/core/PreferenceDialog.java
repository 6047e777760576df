/*
 * A DiagnosticScreen subclass that keeps the Pro state and the upgrade flag for later reads.
 * Dismiss listeners are routed to setDismissAction.
 */
package app.core;

import android.content.Context;

/**
 * The message dialog of a preference.
 */
public class PreferenceDialog extends DiagnosticScreen {
    public Object proState;
    public boolean showUpgrade;

    public PreferenceDialog(Context context) {
        super(context);
    }

    public void setDismissListener(Object action) {
        setDismissAction(action);
    }

    /**
     * Both values are set together, so they always reflect the same latest call.
     */
    public void setProState(Object proState, boolean showUpgrade) {
        this.proState = proState;
        this.showUpgrade = showUpgrade;
    }
}
