package app.core

import android.util.Log

open class Logger {
    fun debug(message: String) {
        Log.d("Launcher", message)
    }

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.i("Launcher", message)
        }
    }
}
