package dralalio.launcher.theming

/** A theme's icon pack choice; pro marks one that only Pro users may apply. */
data class IconPack(val id: String, val pro: Boolean)
