/*
 * An immutable holder of the inputs for an icon theme: the Anycons config, a name, the context to
 * build with, the icon size and the icon shape. It adds fields to Theme and no methods.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/** An Anycons icon theme built for a context, at an icon size and shape. */
public final class ThemeIcon extends Theme {
    public final AnyconsConfig config;
    public final String name;
    public final Context context;
    public final int size;
    public final IconShape shape;

    public ThemeIcon(AnyconsConfig config, String name, Context context, int size, IconShape shape) {
        this.config = config;
        this.name = name;
        this.context = context;
        this.size = size;
        this.shape = shape;
    }
}
