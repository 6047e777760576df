/*
 * Pairs token and url immutably; both are stored exactly as given, null included.
 */
package app.core;

/** A request's authorization: the account's token, issued for the account at url. */
public final class RequestAuth {
    public final String token;
    public final String url;

    public RequestAuth(String token, String url) {
        this.token = token;
        this.url = url;
    }
}
