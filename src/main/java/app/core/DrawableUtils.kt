/*
 * Static drawable and number helpers for Java callers. The three rounding helpers all use
 * roundToInt, which rounds halves up: 2.5f gives 3, -2.5f gives -2, and NaN throws. tint calls
 * mutate before tinting, while setTint tints in place. createChannel takes the overflow policy as
 * an ordinal, so 0 is SUSPEND, 1 is DROP_OLDEST and 2 is DROP_LATEST, and an out-of-range value
 * throws.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

// Kotlin because LaurelShaderAnimation.kt calls tintDrawable with a named argument.
object DrawableUtils {
    @JvmStatic
    fun roundCoord(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toPixel(value: Float): Int = value.roundToInt()

    /** The icon's bitmap as a drawable. */
    @JvmStatic
    fun wrap(icon: IconRequest, flags: Int, mask: Int): Drawable = android.graphics.drawable.BitmapDrawable(null, icon.source as android.graphics.Bitmap)

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    /**
     * A null drawable gives null instead of an exception.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable?, tintColor: Int): Drawable? = drawable?.let { tint(it, tintColor) }

    @JvmStatic
    fun tint(drawable: Drawable, color: Int): Drawable {
        // mutate gives the drawable its own state, so tinting it leaves other drawables from the
        // same resource unchanged.
        val tinted = drawable.mutate()
        tinted.setTint(color)
        return tinted
    }

    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) {
        drawable.setTint(color)
    }

    /**
     * The colour layer is listed first, so it is drawn beneath the drawable.
     */
    @JvmStatic
    fun withBackground(drawable: Drawable, color: Int): Drawable = LayerDrawable(arrayOf(ColorDrawable(color), drawable))

    @JvmStatic
    fun <T> createShapeState(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** Channel(capacity, onBufferOverflow) with the overflow given by ordinal; mask is Kotlin's default-argument mask. */
    @JvmStatic
    fun <E> createChannel(capacity: Int, overflow: Int, mask: Int): Channel<E> =
        Channel(capacity, BufferOverflow.entries[overflow])
}
