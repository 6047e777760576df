package app.core;

/** A spilled local of the wallpaper collection's load (held across suspension, never read). */
public final class CollectionRequest {
}
