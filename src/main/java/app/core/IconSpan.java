/*
 * Holds only a plain Companion object that callers read as the span's companion.
 */
package app.core;

/** The inline icon span's Kotlin companion, as WidgetTaskFunction reads it before IconSpanFactory. */
public final class IconSpan {
    public static final Object Companion = new Object();
}
