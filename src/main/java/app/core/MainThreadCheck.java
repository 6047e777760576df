/*
 * Reports whether the calling thread is not the main thread, using Looper.isCurrentThread on API
 * 23 and up and a looper comparison below that.
 */
package app.core;

import android.os.Build;
import android.os.Looper;

public final class MainThreadCheck {
   public static final boolean isOffMainThread(MainThreadCheck checker) {
      // Throws NullPointerException when checker is null, before any thread check.
      checker.getClass();
      // Below API 23, a thread without a looper has myLooper() null, which differs from the main
      // looper, so the result is true.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? !Looper.getMainLooper().isCurrentThread() : !StringUtils.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
         return true;
      } else {
         return false;
      }
   }
}
