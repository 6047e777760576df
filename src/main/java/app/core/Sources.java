package app.core;

/** Where a component's values come from when nothing else is given. */
public final class Sources {
    /**
     * A unique sentinel; identity comparison tells it apart from every other value.
     */
    public static final Object DEFAULT = new Object();
}
