/*
 * An immutable holder whose only state is the address string.
 */
package app.core;

/** An account of the launcher, by its e-mail address. */
public final class Account {
    public final String address;

    public Account(String address) {
        this.address = address;
    }
}
