/*
 * Wraps a media type string, such as the JSON type in ContentTypes.
 */
package app.core;

/** A body's media type (OkHttp's MediaType). */
public final class ContentType {
    public final String value;

    public ContentType(String value) {
        this.value = value;
    }
}
