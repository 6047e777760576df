/*
 * Holds the shared DEFAULTS instance and a setter for a request's animated flag.
 */
package app.core;

/** Image request settings. */
public final class ImageRequests {
    public static final RequestDefaults DEFAULTS = new RequestDefaults();

    public static void setAnimated(ImageRequestBuilder request, boolean animated) {
        request.animated = animated;
    }
}
