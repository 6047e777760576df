/*
 * Shared media type constants; the private constructor stops instantiation.
 */
package app.core;

public final class ContentTypes {
    public static final ContentType json = new ContentType("application/json; charset=utf-8");

    private ContentTypes() {
    }
}
