package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Draws launcher resources in an Anycons style; the theme's mask shape and reset callback it holds are not applied. */
class ThemedIconDrawRequest(
    val request: AnyconsConfig,
    val maskShapeOverride: Any?,
    val lifecycleCallbackOverride: Any?,
) {
    /** The resource's glyph in the request's style; an id that names no resource throws Resources.NotFoundException. */
    fun render(resId: Int, args: DrawArgs, iconSize: Int, key: IconKey): Drawable? {
        val context = ServiceLocator.getInstance().scopeRegistry.rootScope.get(Context::class.java) as Context
        val glyph = context.getDrawable(resId)?.mutate() ?: return null
        // The dark theme's outline style draws the glyph light on the dark background; Material
        // keeps the glyph's own colours.
        if (request is AnyconsConfig.Outline) glyph.setTint(Color.WHITE)
        glyph.setBounds(0, 0, iconSize, iconSize)
        return glyph
    }
}
