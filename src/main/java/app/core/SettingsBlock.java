/*
 * A coroutine body for mode 24 that opens the launcher's settings from the owner's activity. Only
 * owner.activity is read; the reference and mode are stored, while the scope and completion go
 * unused.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Opens the launcher's settings from the screen an action runs for (mode 24). */
public final class SettingsBlock implements Function2 {
    public final SettingsRef reference;
    public final OwnerHolder owner;
    public final int mode;

    public SettingsBlock(SettingsRef reference, OwnerHolder owner, Object completion, int mode) {
        this.reference = reference;
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        SettingsActivity.start(owner.activity, null);
        return Unit.INSTANCE;
    }
}
