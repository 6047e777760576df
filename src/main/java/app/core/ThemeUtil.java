package app.core;

import androidx.core.graphics.ColorUtils;

public final class ThemeUtil {
    public ThemeUtil() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
