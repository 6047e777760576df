/*
 * One class that serves as two callback types, both chosen by index. As a Function0, index 16
 * re-applies the settings screen's orientation lock; as a dialog row callback, apply opens a page
 * through StringAction. owner is used only by invoke.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A callback picked by index: 16 re-applies SettingsActivity's orientation lock; as a dialog row,
 * 23 and 24 open the help on wallpapers a theme can't share, 25 the community themes, 26 the themes help.
 */
public final class IndexedAction implements Function0<Object>, Continuation {
    public final int index;
    public final Object owner;

    public IndexedAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public IndexedAction(int index) {
        this(index, null);
    }

    @Override
    public Object apply(Object dialog, Object view) {
        // 25 and 26 pick their own pages, and every other index, 23 and 24 included, opens the
        // wallpaper-sharing help. The dialog argument is not read.
        return StringAction.open((View) view, index == 25 ? "https://community.launcher.example/themes"
                : index == 26 ? "https://help.launcher.example/article/themes"
                : "https://help.launcher.example/article/theme-wallpaper-sharing");
    }

    @Override
    public Unit invoke() {
        // Only index 16 has an invoke action, and owner must then be the SettingsActivity or the
        // cast throws.
        if (index != 16) throw new IllegalStateException("IndexedAction " + index);
        ((SettingsActivity) owner).updateOrientation();
        return Unit.INSTANCE;
    }
}
