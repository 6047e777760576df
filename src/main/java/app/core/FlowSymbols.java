/*
 * A single sentinel instance that equals only itself, so callers compare with it by identity.
 */
package app.core;

/** How a state holder stores null, as kotlinx's flows do. */
public final class FlowSymbols {
    public static final Object NULL_VALUE = new Object();
}
