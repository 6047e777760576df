/*
 * A mutable count that starts at zero; callers change the field directly.
 */
package app.core;

/** How many holders have started the widget host listening and not stopped it yet. */
public final class RefCounter {
    public int count;
}
