/*
 * Three display modes, with ordinals HOME 0, ALL 1 and SEARCH 2.
 */
package app.core;

/** Which list the home screen shows. */
public enum ListMode {
    HOME,
    ALL,
    SEARCH
}
