/*
 * Colour and text helpers exposed to Java as statics. They join items into text, set alpha, filter
 * archive entry names, average a bitmap region, and shift a colour until text on it meets a
 * contrast ratio.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.core.graphics.ColorUtils
import kotlin.collections.joinToString as join

// Kotlin because the theme preview card calls dominantColor with a named argument.
class ThemeUtil {
    companion object {
        /** Joins with ", " when no separator is given; a transform may give a lazy text (a ValueHolder's value). */
        @JvmStatic
        fun joinToString(items: Iterable<*>, mask: Int, separator: CharSequence?, transform: ((Any?) -> Any?)?): String =
            items.join(separator ?: ", ", "", "", -1, "...", transform?.let { t -> { t(it).let { v -> if (v is Lazy<*>) v.value else v } as CharSequence } })

        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)

        /** The class-path scan's entry filter: every archive entry but class files. */
        @JvmStatic
        fun resolveColor(path: Any?): Boolean = !path.toString().lowercase().endsWith(".class")

        /** The average colour of the bitmap's pixels inside region. */
        @JvmStatic
        fun dominantColor(bitmap: Bitmap, region: Rect): Int {
            // Long sums keep large regions from overflowing, and rows past the bitmap's height are
            // skipped. For example, red values of 255 and 0 average to 127 by truncation.
            var r = 0L; var g = 0L; var b = 0L; var n = 0L
            for (y in region.top until region.bottom.coerceAtMost(bitmap.height)) for (x in region.left until region.right) {
                val c = bitmap.getPixel(x, y)
                r += Color.red(c); g += Color.green(c); b += Color.blue(c); n++
            }
            return if (n == 0L) Color.BLACK else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
        }

        /**
         * The colour moved toward black (mode 2, a dark screen) or white until the foreground has at least
         * the contrast ratio against it.
         */
        @JvmStatic
        fun ensureContrast(color: Int, foreground: Int, mode: Int, keepAlpha: Boolean, ratio: Double): Int {
            val target = if (mode == 2) Color.BLACK else Color.WHITE
            // Uses opaque copies because ColorUtils.calculateContrast rejects a translucent
            // background.
            var result = color or -0x1000000
            var step = 0
            // At most ten blends of 10% each. By step 10 the result is the target itself, black
            // for mode 2, whether or not the ratio was met.
            while (step < 10 && ColorUtils.calculateContrast(foreground or -0x1000000, result) < ratio) {
                result = ColorUtils.blendARGB(color or -0x1000000, target, ++step / 10f)
            }
            return if (keepAlpha) ColorUtils.setAlphaComponent(result, Color.alpha(color)) else result
        }
    }
}
