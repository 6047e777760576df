/*
 * Static helpers that other code calls in place of Kotlin standard-library and AndroidX functions:
 * lazy values, float rounding, HTML parsing, a warning log under a fixed tag, and splitting a
 * search query into code points. Each method forwards directly to the library call or builds its
 * object, and nothing keeps state between calls.
 */
package app.core;

import java.util.ArrayList;

import android.text.Spanned;
import android.util.Log;

import androidx.core.text.HtmlCompat;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

/** Kotlin's lazy and roundToInt, HtmlCompat.fromHtml and a player warning log, under the names the code calls them by. */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /**
     * lazy(mode, initializer) with the mode given by its ordinal (0 SYNCHRONIZED, 1 PUBLICATION, 2 NONE); the
     * callers cast it to StateRef, the synchronized one, which serves every mode.
     */
    public static <T> Lazy<T> lazy(int mode, Function0<? extends T> initializer) {
        return (Lazy<T>) new StateRef(initializer);
    }

    public static StateRef lazyStateRef(int mode, Function0<?> initializer) {
        return new StateRef(initializer);
    }

    public static int roundToInt(float value) {
        // Halves round up, so 2.5f gives 3 and -2.5f gives -2; NaN throws
        // IllegalArgumentException.
        return MathKt.roundToInt(value);
    }

    public static Spanned fromHtml(CharSequence html) {
        return HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static void warn(String message) {
        Log.w("ExoPlayerImpl", message);
    }

    /** A query's code points, in order, as the search matches them. */
    public static ArrayList tokenize(String query) {
        ArrayList tokens = new ArrayList();
        // Code points rather than chars, so a character outside the basic plane, such as an emoji,
        // becomes one token instead of two surrogates.
        query.codePoints().forEach(codePoint -> tokens.add(new CodePoint(codePoint)));
        return tokens;
    }
}
