/*
 * A non-instantiable type; the private constructor prevents any instance.
 */
package app.core;

/** The owner class that LinkActionItem's function reference names; no member of it is called. */
public final class ColorResolver_ {
    private ColorResolver_() {
    }
}
