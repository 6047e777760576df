/*
 * Draws any drawable into a square ARGB bitmap of iconSize pixels, optionally clipped to a circle
 * or rounded square and badged for a user profile. The context supplies the package manager used
 * for badging.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.UserHandle

/** Draws icons at the launcher's icon size, masked to the chosen shape. */
class IconPack(
    private val context: Context,
    private val settings: UsageTimeSource,
    private val style: WidgetHost,
    private val iconSize: Int,
) : IconPackApi {
    override fun reshapeIcon(
        icon: Drawable,
        user: UserHandle?,
        isThemed: Boolean,
        avatarShape: AvatarShape,
        shouldReshapeNonAdaptiveIcon: Boolean,
    ): Bitmap {
        // A new bitmap on every call, with nothing cached here, so callers store it themselves, as
        // IconSaveBlock does.
        val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A non-adaptive icon keeps its own outline unless the setting asks to reshape it.
        if (avatarShape != AvatarShape.DEFAULT && (icon is AdaptiveIconDrawable || shouldReshapeNonAdaptiveIcon)) {
            // The clip governs all later drawing on this canvas, so it has to be set before the
            // icon is drawn.
            canvas.clipPath(maskPath(avatarShape))
        }
        // getUserBadgedIcon adds the work-profile badge for a managed profile user; a null user
        // draws the icon as given.
        val badged = if (user != null) context.packageManager.getUserBadgedIcon(icon, user) else icon
        // The bounds fill the whole bitmap, so an icon that is not square is stretched to fit.
        badged.setBounds(0, 0, iconSize, iconSize)
        badged.draw(canvas)
        return bitmap
    }

    private fun maskPath(shape: AvatarShape): Path {
        val size = iconSize.toFloat()
        // At iconSize 100, CIRCLE gives radius 50, a full circle, ROUNDED_SQUARE gives radius 20,
        // and any other shape gives radius 0, a plain square clip.
        val radius = when (shape) {
            AvatarShape.CIRCLE -> size / 2
            AvatarShape.ROUNDED_SQUARE -> size / 5
            else -> 0f
        }
        return Path().apply { addRoundRect(RectF(0f, 0f, size, size), radius, radius, Path.Direction.CW) }
    }
}
