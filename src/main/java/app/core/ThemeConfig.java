/*
 * Carries one value: the scale that screens read from the applied theme.
 */
package app.core;

/** The applied theme's settings that screens read. */
public final class ThemeConfig {
    public final float scale;

    public ThemeConfig(float scale) {
        this.scale = scale;
    }
}
