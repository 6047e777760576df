/*
 * Collects url, method, headers and body through chained setters, then build hands them to a
 * ConsentRequest. method starts as GET with no body. headers keep insertion order, and a repeated
 * name overwrites the earlier value.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a request (OkHttp's Request.Builder). */
public final class RequestBuilder {
    public HttpUrl url;
    public String method = "GET";
    public RequestBody body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public RequestBuilder url(HttpUrl url) {
        this.url = url;
        return this;
    }

    public HttpUrl getEndpoint() {
        return url;
    }

    public void setEndpoint(HttpUrl endpoint) {
        url = endpoint;
    }

    /** The device's headers (ApiRequestsKt.addDeviceHeaders). */
    public void deviceHeaders(DeviceInfo deviceInfo) {
        ApiRequestsKt.addDeviceHeaders(this, deviceInfo);
    }

    /**
     * Same as deviceHeaders.
     */
    public void withDeviceInfo(DeviceInfo deviceInfo) {
        deviceHeaders(deviceInfo);
    }

    public RequestBuilder header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public ConsentRequest build() {
        // Copies headers, so later header calls on this builder leave an already built request
        // unchanged.
        return new ConsentRequest(url, method, new LinkedHashMap<>(headers), body);
    }
}
