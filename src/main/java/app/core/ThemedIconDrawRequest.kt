/*
 * Turns a drawable resource into an icon-sized square BitmapDrawable in the style an AnyconsConfig
 * names. render draws the glyph once, then draws it again inset through a DST_OUT layer, so only a
 * rim of the first drawing survives. Styles without a thickness get the plain glyph back, sized
 * but untinted.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** Draws launcher resources in an Anycons style; the theme's mask shape and reset callback it holds are not applied. */
class ThemedIconDrawRequest(
    val request: AnyconsConfig,
    val maskShapeOverride: Any?,
    val lifecycleCallbackOverride: Any?,
) {
    /** The resource's glyph in the request's style; an id that names no resource throws Resources.NotFoundException. */
    fun render(resId: Int, args: DrawArgs, iconSize: Int, key: IconKey): Drawable? {
        // This one Context, taken from the root service scope, supplies both the drawable and the
        // resources. It must be registered there before the first call.
        val context = ServiceLocator.getInstance().scopeRegistry.rootScope.get(Context::class.java) as Context
        // mutate() gives this glyph its own state, so the bounds, tint and filter set below don't
        // leak to other drawables of the same resource.
        val glyph = context.getDrawable(resId)?.mutate() ?: return null
        glyph.setBounds(0, 0, iconSize, iconSize)
        // The styles with a thickness draw the glyph's line: one layer wide for THIN, two for BOLD, as their
        // thickness haptics (ActionDispatcher2 3 to 5) lay one or two.
        val layers = when (request) {
            is AnyconsConfig.Material -> request.thickness.ordinal + 1
            is AnyconsConfig.Outline -> request.thickness.ordinal + 1
            is AnyconsConfig.OutlineChroma -> request.thickness.ordinal + 1
            else -> return glyph
        }
        // The outline is light on the dark theme's background and the text colour on a light one; Material's
        // shades keep the glyph's own colours, halfway to white or to black.
        if (request is AnyconsConfig.Outline) {
            glyph.setTint(if (ThemeCheck.isDark()) Color.WHITE else context.getColor(R.color.on_background))
        } else if (request is AnyconsConfig.Material && request.shade != AnyconsConfig.Material.Shade.VIVID) {
            // LightingColorFilter computes channel × 0x80 / 0xFF plus the add value. A red of 200
            // gives about 227 for PASTEL and 100 otherwise.
            glyph.colorFilter = LightingColorFilter(0x808080, if (request.shade == AnyconsConfig.Material.Shade.PASTEL) 0x7F7F7F else 0)
        }
        // ARGB_8888 keeps an alpha channel, which the cut-out needs to leave transparent holes.
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        glyph.draw(canvas)
        // What lies inside the line is cut out (by the glyph's own alpha, not the tint's); Outline's FILL keeps it at half
        // strength.
        val fill = request is AnyconsConfig.Outline && request.fillType == AnyconsConfig.Outline.FillType.FILL
        canvas.saveLayer(null, Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            alpha = if (fill) 0x80 else 0xFF
        })
        // An iconSize of 48 with BOLD's two layers gives a 6 px inset. With one layer, 40 gives 2,
        // because the division truncates.
        val inset = iconSize * layers / 16
        glyph.setBounds(inset, inset, iconSize - inset, iconSize - inset)
        glyph.setTintList(null)
        glyph.draw(canvas)
        canvas.restore()
        return BitmapDrawable(context.resources, bitmap)
    }
}
