/*
 * Bundles the resolver, source and cache an icon provider works with, each set once by the
 * constructor and exposed as a public final field.
 */
package app.core;

// Not final: callers cast it to DensityIconProvider.
public class IconProvider {
    public final IconResolver iconResolver;
    public final IconSource iconSource;
    public final IconCache iconCache;

    public IconProvider(IconResolver iconResolver, IconSource iconSource, IconCache iconCache) {
        this.iconResolver = iconResolver;
        this.iconSource = iconSource;
        this.iconCache = iconCache;
    }
}
