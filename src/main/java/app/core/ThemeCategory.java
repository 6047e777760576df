/*
 * The two groups the themes screen sorts themes into: predefined and made by the user.
 */
package app.core;

/** The groups of the themes screen. */
public enum ThemeCategory {
    PREDEFINED,
    USER
}
