package app.core;

/** An authentication that succeeded; the token is null when the backend issued none. */
public final class AuthSuccess extends AuthResult {
    public final AuthToken token;

    public AuthSuccess(AuthToken token) {
        this.token = token;
    }
}
