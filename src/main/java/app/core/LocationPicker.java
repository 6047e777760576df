/*
 * Keeps the lookup provider it searches places with. The provider is fixed at creation.
 */
package app.core;

/** The weather location setting's picker, which finds places through its provider. */
public final class LocationPicker {
    public final GeoLookup provider;

    public LocationPicker(GeoLookup provider) {
        this.provider = provider;
    }
}
