/*
 * An immutable description of a previewed shortcut: a kind, a mask and an untyped icon, all fixed
 * when it is built.
 */
package app.core;

/** The shortcut a preview dialog shows; a null icon shows the launcher's own. */
public final class ShortcutPreview {
    public final int kind;
    public final int mask;
    public final Object icon;

    public ShortcutPreview(int kind, int mask, Object icon) {
        this.kind = kind;
        this.mask = mask;
        this.icon = icon;
    }
}
