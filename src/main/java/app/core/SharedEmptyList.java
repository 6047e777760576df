/*
 * Exposes one empty read-only list from Kotlin's standard library as a static constant. The class
 * cannot be instantiated.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's shared empty list under a mangled name. */
public final class SharedEmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private SharedEmptyList() {
    }
}
