package app.core;

import java.util.List;

/** Kotlin's firstOrNull under the name its callers use. */
public final class UkzZ8Os0qI {
    private UkzZ8Os0qI() {
    }

    public static Object AleBASnULygzKvswbM5Uytz(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
