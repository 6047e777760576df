/*
 * An enum with one value, so every read uses DEFAULT.
 */
package app.core;

/** How a stream read behaves. */
public enum ReadMode {
    DEFAULT
}
