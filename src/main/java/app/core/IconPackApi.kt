/*
 * The one operation callers need from an icon pack: turning a drawable into a bitmap in the pack's
 * shape, optionally badged for a user.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle

interface IconPackApi {
    fun reshapeIcon(
        icon: Drawable,
        user: UserHandle?,
        isThemed: Boolean,
        avatarShape: AvatarShape,
        shouldReshapeNonAdaptiveIcon: Boolean,
    ): Bitmap
}
