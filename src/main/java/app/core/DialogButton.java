/*
 * One constant for each of an alert dialog's three button slots.
 */
package app.core;

/** The button a dialog was closed with. */
public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
