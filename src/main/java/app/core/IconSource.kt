/*
 * Describes an icon as data: Res names a drawable resource with tint options, and Layered stacks
 * sources under one shape.
 */
package app.core

import android.graphics.drawable.Drawable

/** Where an icon comes from: a drawable resource, or layers of such drawn one over the other in a shape. */
interface IconSource {
    class Res(@JvmField val res: Int, @JvmField val forceTint: Boolean, @JvmField val tintColor: Int?) : IconSource

    class Layered(@JvmField val layers: List<IconSource>, @JvmField val shape: AvatarShape) : IconSource
}
