package app.core

import android.util.Log

open class Logger {
    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.i("Launcher", message)
        }
    }
}
