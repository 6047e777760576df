/*
 * Immutable holder of one backend request's URL, HTTP method, header map and body, as
 * RequestBuilder builds it and ApiClient.send takes it.
 */
package app.core;

import java.util.Map;

/** A request ready to send to the backend. */
public final class ConsentRequest {
    public final HttpUrl url;
    public final String method;
    public final Map<String, String> headers;
    public final RequestBody body;

    public ConsentRequest(HttpUrl url, String method, Map<String, String> headers, RequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
