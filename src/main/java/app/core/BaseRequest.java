/*
 * Request base with a fixed kind (0 by default) and mutable path segments.
 */
package app.core;

/** The request part shared by RequestSettings and its Builder: the path segments. */
public abstract class BaseRequest {
    public final int kind;
    public String[] pathSegments;

    public BaseRequest(int kind) {
        this.kind = kind;
    }

    public BaseRequest() {
        this(0);
    }

    /** Takes the given segments as they are; a copy, so later changes to the array do not reach a request. */
    public static String[] encodePathSegments(String[] pathEncodedSegments) {
        // The clone is shallow, which is enough for immutable strings; a null input stays null.
        return pathEncodedSegments == null ? null : pathEncodedSegments.clone();
    }

    public final void copyFrom(BaseRequest other) {
        // Shares the array itself, so later changes to its elements show in both requests.
        this.pathSegments = other.pathSegments;
    }
}
