/*
 * Looks up icon shapes by their stored id and hands out the default shapes.
 */
package dralalio.launcher.icon;

import app.core.AvatarShape;

/** The icon shape's companion: the shape with a stored id, or null for an id no shape has. */
public final class IconShape$Companion {
    private IconShape$Companion() {
    }

    public static AvatarShape getDefault() {
        return AvatarShape.DEFAULT;
    }

    public static AvatarShape fromId(int id) {
        // Scans values() in declaration order and returns the first shape with this id; an id that
        // no shape has gives null, which callers must handle.
        for (AvatarShape shape : AvatarShape.values()) {
            if (shape.id == id) return shape;
        }
        return null;
    }

    /** The shape a rebuilt theme icon gets: the current default. */
    public static app.core.IconShape defaultShape() {
        // Returns an app.core.IconShape, a different type from AvatarShape, taken from its
        // current().
        return app.core.IconShape.current();
    }
}
