/*
 * A single-method callback: implementers act in onThemeReset, which takes and returns nothing.
 */
package app.core;

public interface ThemeResetListener {
    void onThemeReset();
}
