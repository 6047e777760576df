package app.core;

/** A signed-in account's token, sent as the request's bearer authorization. */
public final class AuthToken {
    public final String token;

    /** When the token stops being valid, in epoch milliseconds; 0 when it does not expire. */
    public final long expiresAt;

    public AuthToken(String token) {
        this(token, 0);
    }

    public AuthToken(String token, long expiresAt) {
        this.token = token;
        this.expiresAt = expiresAt;
    }

    public String getValue() {
        return token;
    }

    public boolean isExpired() {
        return expiresAt != 0 && System.currentTimeMillis() >= expiresAt;
    }
}
