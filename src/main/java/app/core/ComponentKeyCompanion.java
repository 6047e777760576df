package app.core;

/**
 * The companion of ComponentKey; it has no members of its own.
 */
public final class ComponentKeyCompanion {
}
