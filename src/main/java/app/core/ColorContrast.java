/*
 * Computes a colour's relative luminance once and answers whether the colour is light.
 */
package app.core;

import androidx.core.graphics.ColorUtils;

/** Whether a colour reads as light, by its luminance. */
public final class ColorContrast {
    public final double luminance;

    private ColorContrast(double luminance) {
        this.luminance = luminance;
    }

    public static ColorContrast forColor(int color) {
        return new ColorContrast(ColorUtils.calculateLuminance(color));
    }

    public boolean isLight() {
        // Example: white gives 1.0, which is light; mid grey 0x808080 gives about 0.22, which is
        // not.
        return luminance > 0.5;
    }
}
