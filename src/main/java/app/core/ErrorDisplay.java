/*
 * Ordinals follow declaration order, from TOAST at 0 to LOG at 3, so reordering the constants
 * changes their ordinal values.
 */
package app.core;

/** How a failed backup step is shown: a toast, a dialog, a dialog offering the log file, or only the log. */
public enum ErrorDisplay {
    TOAST,
    DIALOG,
    REPORT_DIALOG,
    LOG
}
