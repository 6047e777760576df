/*
 * Immutable pairing of a widget host view with an int kind, both set once at construction.
 */
package app.core;

/** A session over one widget view; LazyFactory builds it. */
public final class ClientSession {
    public final ClientHolder holder;
    public final int kind;

    public ClientSession(ClientHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
