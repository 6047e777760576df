package dralalio.launcher.icon;

import app.core.AvatarShape;

/** Looks up the launcher's icon shapes by their stored id. */
public final class IconShape$Companion {
    public static AvatarShape getDefault() {
        return AvatarShape.DEFAULT;
    }

    /** Null for an id no shape has. */
    public static AvatarShape fromId(int id) {
        for (AvatarShape shape : AvatarShape.values()) {
            if (shape.id == id) return shape;
        }
        return null;
    }
}
