/*
 * Points the request at the one shared DEFAULTS object, not at a copy.
 */
package app.core;

/** Gives a request the shared defaults. */
public final class ImageRequestDefaults {
    public static void apply(ImageRequestBuilder request) {
        request.defaults = ImageRequests.DEFAULTS;
    }
}
