/*
 * Base type for style values.
 */
package app.core;

/** The base of the clock/At-a-Glance style values: each kind reports its fixed type id. */
public abstract class StyleConfig {
    public abstract int getType();
}
