/*
 * Registers itself as the application's memory manager when given a LauncherApplication context.
 * For any other context it reports an IllegalArgumentException through ErrorReporter instead of
 * throwing.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.core.LauncherApplication;

public final class MemoryManagementInitializer implements MemoryManager {
   public final ChangeChannel tracker;

   public MemoryManagementInitializer(Context context) {
      // The tracker is created before the context check, so it exists even when registration
      // fails.
      this.tracker = new ChangeChannel();
      if (context instanceof LauncherApplication) {
         ((LauncherApplication) context).memoryManager = this;
      } else {
         ErrorReporter.reportException(new IllegalArgumentException("Context " + context + " is not LauncherApplication - can't do memory management"));
      }
   }
}
