/*
 * IconFactory stores the reshaped bitmap here as an untyped source.
 */
package app.core;

/** A themed icon made for one drawable; callers read the source it was made from. */
public final class IconRequest {
    public final Object source;

    public IconRequest(Object source) {
        this.source = source;
    }
}
