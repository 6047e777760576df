/*
 * The source of an app's categories; DEFAULT is the only one.
 */
package app.core;

/** Where an app's categories come from; DEFAULT is the category the app declares. */
public enum CategorySource {
    DEFAULT
}
