package app.core

import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Draws launcher resources in an Anycons style, with the theme's mask shape and reset callback. */
class ThemedIconDrawRequest(
    val request: AnyconsConfig,
    val maskShapeOverride: Any?,
    val lifecycleCallbackOverride: Any?,
) {
    // The Anycons renderer belongs to the icon-pack area; until it draws, callers fall back to
    // the environment icon and then the theme colour.
    fun render(resId: Int, args: DrawArgs, iconSize: Int, key: IconKey): Drawable? = null
}
