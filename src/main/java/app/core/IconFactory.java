/*
 * A static helper that reshapes a drawable into a bitmap with the given pack and wraps the result
 * in an IconRequest.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** Makes launcher icons from drawables with the icon pack in use. */
public final class IconFactory {
    private IconFactory() {
    }

    /** The drawable reshaped by the pack into an icon bitmap; label and flags name what it is for. */
    public static IconRequest createIcon(IconPackApi pack, Drawable icon, String label, boolean themed, int flags) {
        // AvatarShape.DEFAULT keeps the icon's own outline, and a null user means no profile
        // badge.
        return new IconRequest(pack.reshapeIcon(icon, null, themed, AvatarShape.DEFAULT, true));
    }
}
