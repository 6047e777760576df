/*
 * Pairs a preview tag with the TextView that shows it, so the scheme's colours can be applied to
 * that label.
 */
package app.core;

import android.widget.TextView;

/** One tag of the preview list; its label takes the colour scheme. */
public final class ColorItem {
    public final String tag;
    public final TextView color;

    public ColorItem(String tag, TextView color) {
        this.tag = tag;
        this.color = color;
    }
}
