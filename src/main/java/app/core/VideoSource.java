/*
 * The private constructor leaves fromUrl as the only way to create one; the url is kept unchanged.
 */
package app.core;

/** Where a sheet's video comes from. */
public final class VideoSource {
    public final String url;

    private VideoSource(String url) {
        this.url = url;
    }

    public static VideoSource fromUrl(String url) {
        return new VideoSource(url);
    }
}
