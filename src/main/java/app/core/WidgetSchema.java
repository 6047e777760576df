package app.core;

/** The widget debug record's companion, and the holder of the source it is serialized with. */
public final class WidgetSchema {
    public static final Object Companion = new Object();
    public static final Holder holder = new Holder();

    public static final class Holder {
        public AvatarLoader value;
    }
}
