/*
 * A ColorMode variant carrying an int index, stored exactly as given.
 */
package app.core;

public final class CustomColorMode extends ColorMode {
    public final int index;

    public CustomColorMode(int index) {
        this.index = index;
    }
}
