/*
 * The two display lengths a toast can have; MessageController.showMessage takes one with its text.
 */
package app.core;

/** How long a message toast stays. */
public enum ToastLength {
    SHORT,
    LONG
}
