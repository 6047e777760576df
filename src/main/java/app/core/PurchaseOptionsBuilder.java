/*
 * A mutable URL builder with a fluent API, where each setter stores its part and returns the same
 * builder. pathSegment, addPathSegment, addPurpose, path and appendPath each append one segment,
 * in call order. Query parameters keep their insertion order, and a repeated name replaces the
 * earlier value. build copies the parts into an HttpUrl.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds a request URL (OkHttp's HttpUrl.Builder). */
public final class PurchaseOptionsBuilder {
    public String scheme;
    public String host;
    public final List<String> pathSegments = new ArrayList<>();
    public final Map<String, String> query = new LinkedHashMap<>();

    public PurchaseOptionsBuilder scheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public PurchaseOptionsBuilder host(String host) {
        this.host = host;
        return this;
    }

    public PurchaseOptionsBuilder pathSegment(String segment) {
        pathSegments.add(segment);
        return this;
    }

    public PurchaseOptionsBuilder addPathSegment(String segment) {
        return pathSegment(segment);
    }

    public PurchaseOptionsBuilder addPurpose(String purpose) {
        return pathSegment(purpose);
    }

    /** The backend's account API: https://api.service.example/v2/account. */
    public PurchaseOptionsBuilder applyApiBase() {
        ApiRequestsKt.applyAccountUrl(this);
        return this;
    }

    public PurchaseOptionsBuilder backendBase(boolean versioned) {
        ApiRequestsKt.applyBaseUrl(this, versioned);
        return this;
    }

    public PurchaseOptionsBuilder path(String segment) {
        return pathSegment(segment);
    }

    public PurchaseOptionsBuilder appendPath(String segment) {
        return pathSegment(segment);
    }

    /**
     * Builds the URL from the parts already set; it adds nothing of its own.
     */
    public HttpUrl applyAccountUrl() {
        return build();
    }

    public PurchaseOptionsBuilder addQueryParameter(String name, String value) {
        query.put(name, value);
        return this;
    }

    public HttpUrl build() {
        // The collections are copied, so later calls on the builder do not change a URL that is
        // already built.
        return new HttpUrl(scheme, host, new ArrayList<>(pathSegments), new LinkedHashMap<>(query));
    }
}
