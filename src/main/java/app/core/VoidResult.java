/*
 * Holds Kotlin's Unit singleton under another name; INSTANCE is that same object.
 */
package app.core;

import kotlin.Unit;

/** Kotlin's Unit under the name the dispatchers return it by. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
