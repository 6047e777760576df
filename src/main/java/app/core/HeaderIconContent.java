/*
 * Immutable dialog header icon: resource id, tint, kind code and large flag, all fixed at
 * construction.
 */
package app.core;

/** A dialog header that shows one icon. */
public final class HeaderIconContent {
    public final int iconRes;
    public final Object tint;
    public final int kind;
    public final boolean large;

    public HeaderIconContent(int iconRes, Object tint, int kind, boolean large) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.kind = kind;
        this.large = large;
    }
}
