/*
 * Describes one scale slider row: a fixed key, title and starting percent, plus an icon filled in
 * later.
 */
package app.core;

import android.graphics.drawable.Drawable;

/** A scale slider row: the preference it sets (percent, 70 to 150) and the icon it shows. */
public final class ScaleSliderItem implements ListItem {
    public final String key;
    public final CharSequence title;
    public final int scalePercent;
    /**
     * The only mutable fields; they start false and null.
     */
    public boolean iconLoaded;
    public Drawable icon;

    public ScaleSliderItem(String key, CharSequence title, int scalePercent) {
        this.key = key;
        this.title = title;
        this.scalePercent = scalePercent;
    }
}
