package app.core;

// Not final: callers cast it to DensityIconProvider.
public class IconProvider {
}
