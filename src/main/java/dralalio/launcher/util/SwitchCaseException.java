/*
 * Unchecked, as an IllegalStateException; the value "X" gives the message "Unexpected value: X".
 */
package dralalio.launcher.util;

/** A when/switch over a closed set of kinds met a value of none of them. */
public final class SwitchCaseException extends IllegalStateException {
    public SwitchCaseException(String value) {
        super("Unexpected value: " + value);
    }
}
