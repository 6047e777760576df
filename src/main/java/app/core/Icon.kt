/*
 * Two cases of the sealed Icon: BitmapIcon carries the drawn bitmap, FallbackIcon a colour int
 * shown instead.
 */
package app.core

import android.graphics.Bitmap

/** A loaded icon: a bitmap, or a plain colour when nothing could be loaded. */
sealed class Icon

class BitmapIcon(@JvmField val bitmap: Bitmap) : Icon()

class FallbackIcon(@JvmField val color: Int) : Icon()
