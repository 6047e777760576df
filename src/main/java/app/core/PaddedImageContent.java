/*
 * Holds an image, two nullable spacing resource ids, an untyped extra and an int kind, all fixed
 * at construction.
 */
package app.core;

/** A sheet's image content with its outer and inner padding resources. */
public final class PaddedImageContent {
    public final Object image;
    /**
     * Boxed, so a caller can leave either spacing as null.
     */
    public final Integer largeSpacing;
    public final Integer mediumSpacing;
    public final Object extra;
    public final int kind;

    public PaddedImageContent(Object image, Integer largeSpacing, Integer mediumSpacing, Object extra, int kind) {
        this.image = image;
        this.largeSpacing = largeSpacing;
        this.mediumSpacing = mediumSpacing;
        this.extra = extra;
        this.kind = kind;
    }
}
