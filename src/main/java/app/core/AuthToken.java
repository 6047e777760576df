package app.core;

/** A signed-in account's token, sent as the request's bearer authorization. */
public final class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
