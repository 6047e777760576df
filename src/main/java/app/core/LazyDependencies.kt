package app.core

/** Kotlin's lazy with the mode given by its ordinal (0 SYNCHRONIZED, 1 PUBLICATION, 2 NONE). */
fun <T> lazyUnsafe(mode: Int, initializer: () -> T): Lazy<T> = HtmlFormatter.lazy(mode, initializer)

/** Waits for the flow a lazy dependency holds to complete. */
suspend fun Lazy<*>.collect() = (value as kotlinx.coroutines.flow.Flow<*>).collect {}
