package app.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Kotlin's sortWith under a mangled name. */
public final class EventSorter {
    private EventSorter() {
    }

    public static void sort(List list, Comparator comparator) {
        Collections.sort(list, comparator);
    }
}
