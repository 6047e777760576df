/*
 * A ProfileSource carrying one immutable id string.
 */
package app.core;

/** A signed-in account. */
public final class TokenAccount extends ProfileSource {
    public final String id;

    public TokenAccount(String id) {
        this.id = id;
    }
}
