/*
 * Immutable holder for one string that is handed to whatever builds the client's requests.
 */
package app.core;

/** A remote client's configuration: the identifier its requests carry. */
public final class ClientConfig {
    public final String identifier;

    public ClientConfig(String identifier) {
        this.identifier = identifier;
    }
}
