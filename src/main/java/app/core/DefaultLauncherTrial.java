/*
 * Tracks a trial of running as the default launcher through a start timestamp in
 * SharedPreferences, where 0 means no trial. It registers itself with the analytics observers and
 * clears the timestamp when the default state changes from not being default.
 */
package app.core;

import android.content.SharedPreferences;

public final class DefaultLauncherTrial implements DefaultStateListener, LaunchStateListener {
   public final SharedPreferences preferences;

   /**
    * The analytics argument must be an AnalyticsHost, or the cast throws ClassCastException before
    * the listener is added.
    */
   public DefaultLauncherTrial(Analytics analytics, SharedPreferences preferences) {
      super();
      this.preferences = preferences;
      ((AnalyticsHost) analytics).observers.addListener(this);
   }

   public final boolean isTrialStarted() {
      return this.preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) != 0L;
   }

   @Override
   public final void onDefaultStateChanged(boolean previousDefault, boolean currentDefault) {
      // The stored timestamp is reset to 0 only when a trial is running and previousDefault was
      // false; currentDefault plays no part in the decision.
      if (this.isTrialStarted() && !previousDefault) {
         SharedPreferences.Editor editor = this.preferences.edit();
         editor.putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L);
         editor.apply();
      }
   }

   @Override
   public final void onLaunchStarted() {
   }
}
