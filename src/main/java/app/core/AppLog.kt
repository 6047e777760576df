/*
 * log builds one string from the block, drops trailing whitespace, and writes it at info level
 * under the tag Launcher.
 */
package app.core

import android.util.Log

/** The app's info log: a block writes the lines of one entry. */
object AppLog {
    fun log(block: StringBuilder.() -> Unit) {
        Log.i("Launcher", StringBuilder().apply(block).toString().trimEnd())
    }
}

fun StringBuilder.appendInfoLog(): StringBuilder = append("I ")
