/*
 * Immutable holder of one int content type, fixed at construction.
 */
package app.core;

/** Media3's AudioAttributes.DEFAULT: the content type audio is played as. */
public final class Default {
    public final int contentType;

    public Default(int contentType) {
        this.contentType = contentType;
    }
}
