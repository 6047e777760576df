/*
 * One call with no arguments or result; implementers decide how reloading happens.
 */
package app.core;

/** Tells the screens that show the themes to reload them. */
public interface RefreshTrigger {
    void refresh();
}
