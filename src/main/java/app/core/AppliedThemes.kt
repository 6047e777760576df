package app.core

/** One row of the applied-theme table; id 0 lets the database number a new row. */
data class ThemeRecord(val id: Long, val version: Long, val name: String)

/** A theme as the applied-theme table knows it: its name and the version it was saved under. */
data class ThemeRef(val name: String, val version: Long)

/** A failure of the applied-theme table, wrapping what the database threw. */
class AppliedThemeRepositoryException(cause: Exception) : Exception("applied theme repository: " + cause.message, cause)

fun Exception.toAppliedThemeRepositoryException() = AppliedThemeRepositoryException(this)

/** Batches of names small enough for one query's bound arguments (SQLite allows 999). */
fun <T> Iterable<T>.chunked(): List<List<T>> = chunked(999)
