/*
 * Static pass-throughs that set a big picture icon, a collapsed-visibility flag and a content
 * description on an Android Notification.BigPictureStyle.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class NotificationStyleHelper {
    /**
     * The Icon overload of bigPicture exists only from API level 31, so callers need a version
     * check first.
     */
    public static void setBigPicture(Notification.BigPictureStyle builder, Icon icon) {
        builder.bigPicture(icon);
    }

    public static void setShowWhenCollapsed(Notification.BigPictureStyle builder, boolean visible) {
        builder.showBigPictureWhenCollapsed(visible);
    }

    public static void setContentDescription(Notification.BigPictureStyle builder, CharSequence description) {
        builder.setContentDescription(description);
    }
}
