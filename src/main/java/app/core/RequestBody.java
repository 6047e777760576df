/*
 * Keeps the byte array by reference with a start offset, so later writes to that array show
 * through.
 */
package app.core;

/** A request's body and its media type (none when null). */
public final class RequestBody {
    public final ContentType contentType;
    public final int offset;
    public final byte[] content;

    public RequestBody(ContentType contentType, int offset, byte[] content) {
        this.contentType = contentType;
        this.offset = offset;
        this.content = content;
    }
}
