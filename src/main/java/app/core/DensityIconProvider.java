/*
 * Passes the resolver, source and cache to IconProvider unchanged and adds only the density, which
 * stays fixed for the provider's lifetime.
 */
package app.core;

/** An IconProvider that loads icons at one screen density. */
public final class DensityIconProvider extends IconProvider {
    public final int iconDensity;

    public DensityIconProvider(IconResolver iconResolver, IconSource iconSource, IconCache iconCache, int iconDensity) {
        super(iconResolver, iconSource, iconCache);
        this.iconDensity = iconDensity;
    }
}
