package app.core;

/** ThumbnailViewHolder's companion: the factory of preview holders. */
public final class ThumbnailCompanion implements ThumbnailFactory {
}
