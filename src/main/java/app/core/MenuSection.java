/*
 * An enum with one value, THEMES, so every section is that one.
 */
package app.core;

/**
 * The launcher menu section an ActivityRef belongs to.
 */
public enum MenuSection {
    THEMES
}
