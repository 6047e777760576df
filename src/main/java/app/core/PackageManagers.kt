/*
 * Picks the queryIntentActivities overload that the running Android version expects.
 */
@file:JvmName("PackageManagers")

package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

/** PackageManager.queryIntentActivities with the flags type of the running SDK. */
fun queryIntentActivitiesCompat(packageManager: PackageManager, intent: Intent, flags: Int): List<ResolveInfo> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 the flags go in a ResolveInfoFlags object that holds a long, so the int
        // is widened first.
        packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(flags.toLong()))
    } else {
        // Older versions take the int flags directly.
        packageManager.queryIntentActivities(intent, flags)
    }
