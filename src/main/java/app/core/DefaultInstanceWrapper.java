/*
 * Keeps a reference to the message's default instance exactly as passed.
 */
package app.core;

/** The builder a message hands out, started from its default instance. */
public final class DefaultInstanceWrapper {
    public final ProtoBase defaultInstance;

    public DefaultInstanceWrapper(ProtoBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
