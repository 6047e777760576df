/*
 * Exposes one shared companion object as a static constant.
 */
package app.core;

/** The widget debug record's companion. */
public final class WidgetSchema {
    public static final Object Companion = new Object();
}
