package app.core;

/** Makes the home preview's holder for a preview mode. */
public interface ThumbnailFactory {
}
