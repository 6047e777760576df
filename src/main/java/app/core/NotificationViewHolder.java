/*
 * View holder for a notification row. The constructor looks up the header's app-name, separator
 * and time views, the content container and the swipe container from the inflated layout. When the
 * row is swipeable it also wires an expand button through the binder; in that case, if the expand
 * button is not meant to be shown, it sets a tinted arrow image and points it by layout direction.
 * Swipe and expand state are then read through the ExpandableHolder getters.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

public class NotificationViewHolder extends BaseViewHolder implements ExpandableHolder {

    public final View container;
    public final boolean expandable;
    public final View expandButton;
    public final ImageView expandButtonImage;
    public final TextView appNameText;
    public final View separator;
    public final TextView timeText;
    public final View swipeContainer;
    public final boolean swipeEnabled;

    @Override
    public final View getSwipeContainer() {
        return this.swipeContainer;
    }

    @Override
    public boolean isExpandable() {
        return this.expandable;
    }

    @Override
    public final boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    /**
     * Shortcut that always makes the row swipeable. showExpandButton is true unless bit 32 of i2
     * is set, so i2 = 32 gives false.
     */
    public NotificationViewHolder(Binder binder, View container, boolean z, int i, int i2) {
        this(binder, container, z, i, true, (i2 & 32) == 0);
    }

    @Override
    public final View getContainer() {
        return this.container;
    }

    /**
     * Returns a fixed masked string so that no notification content reaches logs; the result of
     * super.toString() is discarded.
     */
    @Override
    public String toString() {
        super.toString();
        return "Npvh{Stvh(ht=***, ct=***)}";
    }

    public NotificationViewHolder(Binder binder, View container, boolean expandable, int contentType, boolean swipeable, boolean showExpandButton) {
        super(binder, container, contentType, true, showExpandButton);
        this.expandable = expandable;
        // The header views are found inside header_view; if the layout lacks that id, the next
        // lookups throw NullPointerException.
        View headerView = container.findViewById(R.id.header_view);
        this.appNameText = headerView.findViewById(R.id.app_name_text);
        this.separator = headerView.findViewById(R.id.separator);
        this.timeText = headerView.findViewById(R.id.time);
        this.container = container.findViewById(R.id.container);
        this.swipeContainer = container.findViewById(R.id.swipe_container);
        // Set to true regardless of the constructor arguments.
        this.swipeEnabled = true;
        // The expand views exist only for swipeable rows; otherwise both fields stay null and
        // callers must check for that.
        if (swipeable) {
            View buttonView = this.expandButton = container.findViewById(R.id.expand_button);
            ImageView imageView = (ImageView) container.findViewById(R.id.expand_button_image);
            this.expandButtonImage = imageView;
            binder.bindExpandButton(this, buttonView);
            if (!showExpandButton) {
                TintHelper me = IconHelper.Companion;
                Context ctx = context;
                me.getClass();
                Drawable arrow = ctx.getDrawable(R.drawable.ic_arrow_right_on_wallpaper);
                int shadow = AttrResolver.resolveAttr(ctx, R.attr.shadowOnWallpaperColor, null, 6);
                Drawable tinted = TintHelper.tint(arrow, ctx, 1f, shadow);
                imageView.setImageDrawable(tinted);
                // Before the first layout, or while a layout is pending, the rotation is left to a
                // layout-change listener. Once the view is laid out it is rotated at once: 180
                // degrees in right-to-left layouts and 0 in left-to-right ones.
                if (!imageView.isLaidOut() || imageView.isLayoutRequested()) {
                    imageView.addOnLayoutChangeListener(new RotationListener(0));
                } else {
                    boolean rtl = imageView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                    imageView.setRotation(rtl ? 180.0f : 0.0f);
                }
            }
        } else {
            this.expandButton = null;
            this.expandButtonImage = null;
        }
    }
}
