package app.core

/** A theme's wallpaper; pro marks one that only Pro users may apply. */
data class Wallpaper(val id: String, val pro: Boolean)
