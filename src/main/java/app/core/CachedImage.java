/*
 * An image in a cache that may be handed out only once.
 */
package app.core;

/** An image held by SizedCache; a non-reusable one is handed out once and then dropped. */
public interface CachedImage {
    boolean isReusable();
}
