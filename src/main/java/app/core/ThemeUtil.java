package app.core;

import androidx.core.graphics.ColorUtils;

import kotlin.collections.CollectionsKt;

public final class ThemeUtil {
    public ThemeUtil() {
    }

    /** Joins with ", " when no separator is given. */
    public static String joinToString(Iterable items, int mask, CharSequence separator, kotlin.jvm.functions.Function1 transform) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The class-path scan's entry filter: every archive entry but class files. */
    public static Boolean resolveColor(Object path) {
        return !String.valueOf(path).toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
