/*
 * The single method resolves an item's drawable for a context, environment and icon size.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads an item's own icon; null when it has none. */
public interface IconLoader {
    Drawable load(Context context, ClickEvent item, Environment environment, int iconSize, boolean isExternal);
}
