/*
 * Wraps a name string; equals is not overridden, so two keys compare by identity.
 */
package app.core;

/** Names one value in an Actions map. */
public final class RequestKey {
    public final String name;

    public RequestKey(String name) {
        this.name = name;
    }
}
