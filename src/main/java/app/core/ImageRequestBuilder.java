/*
 * Mutable request fields: animated starts true, and defaults stays null until applied.
 */
package app.core;

/** The wallpaper preview image request being set up. */
public final class ImageRequestBuilder {
    public Object target;
    public Object listener;
    public boolean animated = true;
    public RequestDefaults defaults;
}
