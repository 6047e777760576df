/*
 * Supplies, through Kotlin's Function0, one of the pieces a view model lookup for SettingsActivity
 * needs. The kind fixed at construction picks which piece each call returns.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

/** SettingsActivity's view model parts: 0 the factory, 1 the store, 2 the creation extras. */
public final class SettingsSupplier implements Function0<Object> {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsSupplier(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Kind 0 builds a new NewInstanceFactory on every call. Kind 1 reads the activity's store
        // when called, so it always returns the store the activity holds at that moment. Every
        // other kind, 2 included, returns null.
        switch (kind) {
            case 0:
                return new ViewModelProvider.NewInstanceFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return null;
        }
    }
}
