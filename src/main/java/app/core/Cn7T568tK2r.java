package app.core;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers under the mangled names the code calls them by. */
public final class Cn7T568tK2r {
    private Cn7T568tK2r() {
    }

    /** ArraysKt.contains: whether the array holds the value. */
    public static boolean YXXaBuu6zNQZiQd1Bg9DVvCesl(int[] array, int value) {
        return ArraysKt.contains(array, value);
    }

    /** ArraysKt.toList. */
    public static <T> java.util.List<T> bKF8OAKfzSMAqtYV2EqPF(T[] array) {
        return ArraysKt.toList(array);
    }
}
