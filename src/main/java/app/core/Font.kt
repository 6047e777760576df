package app.core

/** A theme's font; pro marks one that only Pro users may apply. */
data class Font(val name: String, val pro: Boolean)
