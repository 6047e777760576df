/*
 * Keeps a one-table SQLite database of applied themes and runs caller blocks against it on the IO
 * dispatcher. executeRemote picks the readable or writable connection and, when asked, wraps the
 * block in a transaction that commits only if the block returns normally.
 */
package app.core

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The applied-theme table's database; executeRemote runs a query off the main thread, as Room's performSuspending does. */
class ThemeDatabase(context: Context) : SQLiteOpenHelper(context, "applied_themes.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE applied_theme (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, version INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    suspend fun <T> executeRemote(isRead: Boolean, isTransaction: Boolean, block: (SQLiteDatabase) -> T): T =
        withContext(Dispatchers.IO) {
            val db = if (isRead) readableDatabase else writableDatabase
            if (!isTransaction) return@withContext block(db)
            db.beginTransaction()
            try {
                // setTransactionSuccessful runs only after block returns, so an exception skips
                // it, endTransaction in finally rolls the changes back, and the exception goes on
                // to the caller.
                block(db).also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
            }
        }
}
