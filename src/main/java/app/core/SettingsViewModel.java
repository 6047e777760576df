/*
 * Holds state that a ViewModel keeps across configuration changes: a navigator provider made once
 * per view model and an activity reference with no fixed type.
 */
package app.core;

import androidx.lifecycle.ViewModel;

/** Outlives SettingsActivity's recreation: its navigation and the activity showing it. */
public final class SettingsViewModel extends ViewModel {
    public final NavigatorProvider navigatorProvider = new NavigatorProvider();
    public Object activity;
}
