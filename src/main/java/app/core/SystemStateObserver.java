/*
 * Watches for locale changes and detects when the system state key changes. The key is built from
 * the app's locales, the SDK level and a fixed 1, and is stored in SharedPreferences. On
 * LOCALE_CHANGED it compares the stored key with a fresh one and, if they differ, launches a
 * coroutine task on its scope with the new key. The first call with nothing stored saves the
 * current key, so no change is reported that time.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public final class SystemStateObserver implements IntentReceiver, SystemStateSource {
   public static final SystemStateCompanion Companion = new SystemStateCompanion();
   public final Context appContext;
   public final SharedPreferences preferences;
   public final AppCoroutineScope coroutineScope;
   public final ChangeChannel stateLock;

   /**
    * The intentDispatcher must be a BroadcastHost, since it is cast to reach its registry and
    * register this receiver.
    */
   public SystemStateObserver(Context appContext, SharedPreferences preferences, AppCoroutineScope coroutineScope, Tracker intentDispatcher) {
      super();
      this.appContext = appContext;
      this.preferences = preferences;
      this.coroutineScope = coroutineScope;
      this.stateLock = new ChangeChannel();
      ((BroadcastHost) intentDispatcher).registry.register(this);
   }

   public final String buildSystemStateKey() {
      // The locale text comes first, then the SDK level, then 1; on API 34, for example, the key
      // ends with "-34-1", so an OS upgrade alone changes the key.
      return CollectionJoiner.join(LocaleProvider.localesOf(this.appContext), ",", null, null, new Dispatcher3(5), 30) + "-" + Build.VERSION.SDK_INT + "-" + 1;
   }

   @Override
   public final void onIntentReceived(Intent intent, String action) {
      switch (action) {
         // Other actions fall through to an empty default and are ignored.
         case "android.intent.action.LOCALE_CHANGED":
            this.refreshSystemState();
         default:

      }
   }

   public final void refreshSystemState() {
      SharedPreferences preferences = this.preferences;
      String storedSystemState = preferences.getString("dralalio.launcher.key.SYSTEM_STATE", null);
      String previousSystemState;
      // No stored key yet: the current key is saved and treated as the previous one, so the
      // comparison below finds no change.
      if (storedSystemState == null) {
         storedSystemState = this.buildSystemStateKey();
         SharedPreferences.Editor editor = preferences.edit();
         editor.putString("dralalio.launcher.key.SYSTEM_STATE", storedSystemState);
         editor.apply();
         previousSystemState = storedSystemState;
      } else {
         previousSystemState = storedSystemState;
      }

      String currentSystemState = this.buildSystemStateKey();
      // The key is not rewritten here; only the launched task receives currentSystemState.
      if (!StringUtils.areEqual(previousSystemState, currentSystemState)) {
         SearchProvider_ task = new SearchProvider_(this, currentSystemState, null, 25);
         ContextSwitcher.launch$default(this.coroutineScope, null, 0, task, 3);
      }

   }
}
