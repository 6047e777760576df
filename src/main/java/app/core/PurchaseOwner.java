/*
 * Pairs the backend client with the token source; the field named postEmptyBody holds that
 * AuthTokenSource.
 */
package app.core;

/** What a checkout needs: the backend client and the account's token. */
public final class PurchaseOwner {
    public final ApiClient client;
    public final AuthTokenSource postEmptyBody;

    public PurchaseOwner(ApiClient client, AuthTokenSource postEmptyBody) {
        this.client = client;
        this.postEmptyBody = postEmptyBody;
    }
}
