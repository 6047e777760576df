/*
 * Enum with two constants, LOCAL and REMOTE, and no state.
 */
package app.core;

public enum Locality {
    LOCAL,
    REMOTE;

    Locality() {
    }
}
