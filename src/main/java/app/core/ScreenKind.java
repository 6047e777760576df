/*
 * Two constants, NONE and SETTINGS, with no fields or behaviour.
 */
package app.core;

/**
 * Which screen an ActivityRef shows.
 */
public enum ScreenKind {
    NONE,
    SETTINGS
}
