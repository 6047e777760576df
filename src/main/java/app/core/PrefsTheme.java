/*
 * Answers ColorConfigState with fixed values: formatMessage always returns null, and themeResetter
 * returns the same instance on every call.
 */
package app.core;

/** The theme settings the themed icons follow; the default theme imposes no mask and resets nothing. */
public final class PrefsTheme implements ColorConfigState {
    /**
     * Built once per PrefsTheme, with a null argument.
     */
    private final ThemeResetter resetter = new ThemeResetter(null);

    @Override
    public Object formatMessage() {
        return null;
    }

    @Override
    public ThemeResetter themeResetter() {
        return resetter;
    }
}
