/*
 * Static helpers that wrap Kotlin's equality, comparison and serializer calls. A few window and
 * resource helpers are included too. Every equality method gives the same answer, so callers may
 * use any of the names.
 */
package app.core;

import android.content.Context;
import android.view.Window;

import androidx.core.view.WindowCompat;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/** Kotlin's equality, comparison and serializer helpers under the names the code calls them by. */
public final class StringUtils {
    /**
     * One shared zero-length array for generated code that needs an empty serializer list.
     */
    public static final KSerializer[] emptySerializers = new KSerializer[0];
    /**
     * The same array object under a second name.
     */
    public static final KSerializer[] EMPTY_SERIALIZERS = emptySerializers;

    private StringUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe equals: two nulls are equal; null and non-null are not.
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean objectEquals(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isState(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean isSameActivity(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static boolean compareComponents(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compare(int a, int b) {
        // Gives -1, 0 or 1, so compare(3, 7) is -1.
        return Intrinsics.compare(a, b);
    }

    public static int compareStrings(Comparable a, Comparable b) {
        // null sorts before any non-null value; otherwise the values' own compareTo decides.
        return ComparisonsKt.compareValues(a, b);
    }

    public static void configureWindow(Window window, boolean decorFitsSystemWindows) {
        // false lets content draw behind the system bars. The other method below makes the same
        // call.
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static void setStatusBarStyle(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    /**
     * Joins two texts through a two-placeholder string resource (such as "%1$s, %2$s"); a text not
     * given is read from its string resource. mask is Kotlin's default-argument mask.
     */
    public static String concat(Context context, int concatRes, int firstRes, int secondRes,
                                CharSequence firstText, CharSequence secondText, int mask) {
        // A text that is given wins over its resource. With firstText "Wi-Fi" and secondText null,
        // only secondRes is read.
        CharSequence first = firstText != null ? firstText : context.getText(firstRes);
        CharSequence second = secondText != null ? secondText : context.getText(secondRes);
        // The two texts fill placeholders 1 and 2 of concatRes in that order.
        return context.getString(concatRes, first, second);
    }
}
