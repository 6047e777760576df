/*
 * A URL kept as scheme, host, path segments and query map, turned into a string only in toString
 * through Android's Uri.Builder.
 */
package app.core;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/** A request URL (OkHttp's HttpUrl). */
public final class HttpUrl {
    public final String scheme;
    public final String host;
    public final List<String> pathSegments;
    public final Map<String, String> query;

    public HttpUrl(String scheme, String host, List<String> pathSegments, Map<String, String> query) {
        this.scheme = scheme;
        this.host = host;
        this.pathSegments = pathSegments;
        this.query = query;
    }

    @Override
    public String toString() {
        // The host goes in as the authority, so a host:port string is kept whole.
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
        for (String segment : pathSegments) {
            builder.appendPath(segment);
        }
        // Parameters follow the map's iteration order. The builder percent-encodes each key, value
        // and path segment, so a segment holding a slash stays one segment.
        for (Map.Entry<String, String> parameter : query.entrySet()) {
            builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        return builder.build().toString();
    }
}
