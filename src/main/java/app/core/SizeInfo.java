/*
 * An immutable pair of width and height, both plain ints fixed at construction.
 */
package app.core;

/** A video's size. */
public final class SizeInfo {
    public final int width;
    public final int height;

    public SizeInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
