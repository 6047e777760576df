/*
 * Exposes kotlin.Unit's single instance, so returning it is the same as returning Unit.
 */
package app.core;

import kotlin.Unit;

/** Kotlin's Unit under the name the handlers and loaders return it by. */
public final class NoResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
