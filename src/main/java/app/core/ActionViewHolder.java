/*
 * Passes false to ThumbnailViewHolder and treats itemView as a TextView, so the row layout's root
 * must be one.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/** Shows an action item: its title with its icon at the start, tagged with its request code. */
public final class ActionViewHolder extends ThumbnailViewHolder {
    public ActionViewHolder(ViewBinder binder, View view) {
        super(binder, view, false);
    }

    public void bindAction(int requestCode, int iconRes, CharSequence title, boolean hasCallback) {
        TextView text = (TextView) itemView;
        text.setText(title);
        // Relative drawables follow layout direction: the icon sits left in LTR and right in RTL.
        // The zeros leave the other sides empty.
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        text.setTag(requestCode);
        // Without a callback the row does not take clicks.
        text.setClickable(hasCallback);
    }
}
