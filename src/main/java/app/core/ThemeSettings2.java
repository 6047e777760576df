/*
 * A marker type with no members; ThemeStore implements it, so a store can stand for it.
 */
package app.core;

public interface ThemeSettings2 {
}
