/*
 * loadIcon turns an IconSource into a Drawable. A Res source loads a mutated copy through a lazily
 * fetched Context, then tints it when both forceTint and a color are set. A Layered source loads
 * each layer recursively and stacks the ones that loaded. Any other source gives null.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import kotlin.reflect.KClass

/** How the purchase screen's icon loader runs: at most maxParallelism loads at once, in the theme's state. */
class IconLoadOptions(val maxParallelism: Int, val onSliceExecutedHandler: ColorConfigState)

/** Loads the purchase screen's icons from the app's drawables (PurchaseItemsBuilder names it ApiClient). */
class ResourceIconLoader(val options: IconLoadOptions) {
    private val context: Context by lazy { fromGraph<Context>(Context::class as KClass<*>) }

    fun loadIcon(source: IconSource, widthPx: Int?): Drawable? = when (source) {
        is IconSource.Res -> context.getDrawable(source.res)?.mutate()?.also { icon ->
            if (source.forceTint && source.tintColor != null) icon.setTint(source.tintColor)
            // A width makes the icon square, e.g. 48 sets bounds 0,0,48,48; null leaves the
            // drawable's own bounds.
            widthPx?.let { icon.setBounds(0, 0, it, it) }
        }
        is IconSource.Layered -> LayerDrawable(source.layers.mapNotNull { loadIcon(it, widthPx) }.toTypedArray())
        else -> null
    }
}
