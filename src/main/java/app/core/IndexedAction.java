package app.core;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A callback picked by index: 16 re-applies SettingsActivity's orientation lock. */
public final class IndexedAction implements Function0<Unit> {
    public final int index;
    public final Object owner;

    public IndexedAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        if (index != 16) throw new IllegalStateException("IndexedAction " + index);
        ((SettingsActivity) owner).updateOrientation();
        return Unit.INSTANCE;
    }
}
