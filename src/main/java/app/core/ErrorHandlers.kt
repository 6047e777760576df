package app.core

import android.util.Log

/** Writes error reports to the log under one tag. Kotlin because callers read it as `default`. */
class ErrorHandlers(@JvmField val tag: String) {
    fun report(message: String) {
        Log.e(tag, message)
    }

    companion object {
        @JvmField
        val default = ErrorHandlers("ErrorReporter")
    }
}
