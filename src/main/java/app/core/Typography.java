/*
 * Wraps one FontFace, fixed at construction.
 */
package app.core;

public final class Typography {
    public final FontFace face;

    public Typography(FontFace face) {
        this.face = face;
    }
}
