/*
 * ProfileSource holding one immutable hash string, set only by the constructor.
 */
package app.core;

/** A hash that names the Anycons style an avatar is drawn in. */
public final class HashToken extends ProfileSource {
    public final String hash;

    public HashToken(String hash) {
        this.hash = hash;
    }
}
