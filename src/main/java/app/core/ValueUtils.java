package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's buildList internals (createListBuilder / build) under the names the code calls them by. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static <E> List<E> newList() {
        return CollectionsKt.createListBuilder();
    }

    public static <E> List<E> build(List<E> builder) {
        return CollectionsKt.build(builder);
    }

    public static <E> List<E> wrap(List<E> builder) {
        return CollectionsKt.build(builder);
    }
}
