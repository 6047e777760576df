/*
 * Writes the app's log lines to Android's log under the tag Launcher, at debug level through
 * instances and at info level through the static log. It also fetches Firebase's app instance id.
 */
package app.core

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

open class Logger @JvmOverloads constructor(private val context: Context? = null) {
    fun debug(message: String) {
        Log.d("Launcher", message)
    }

    fun debug(format: String, vararg args: Any?) {
        Log.d("Launcher", String.format(format, *args))
    }

    /** The Google Analytics id (Firebase's app instance id), or why it can't be had. */
    fun tryGetGoogleAnalyticsId(): kotlin.Result<String> = runCatching {
        // Both checkNotNull and the Task result throw on failure, and runCatching turns either
        // into a failed Result.
        FirebaseAnalytics.getInstance(checkNotNull(context) { "No context" }).appInstanceId.result
    }

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.i("Launcher", message)
        }
    }
}
