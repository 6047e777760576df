package app.core

/** A theme's icon pack; pro marks one that only Pro users may apply. */
data class IconPack(val id: String, val pro: Boolean)
