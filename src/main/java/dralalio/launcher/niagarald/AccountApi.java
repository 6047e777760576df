/*
 * Bundles an HTTP client with a token source, so one object gives callers both the backend
 * connection and the current account's token.
 */
package dralalio.launcher.niagarald;

import app.core.ApiClient;

/** The account backend: its client and the signed-in account's token. */
public final class AccountApi {
    public final ApiClient httpClient;
    public final TokenProvider tokenProvider;

    public AccountApi(ApiClient httpClient, TokenProvider tokenProvider) {
        this.httpClient = httpClient;
        this.tokenProvider = tokenProvider;
    }

    public interface TokenProvider {
        String getToken();
    }
}
