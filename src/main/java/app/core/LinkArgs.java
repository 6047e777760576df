/*
 * A three-argument function object that carries a kind, flag bits and an extra value for the
 * trailing mark of a learn-more item.
 */
package app.core;

/** The trailing mark of a "learn more" item: the external-link indicator, as its kind and flags say. */
public final class LinkArgs implements TripleFunction {
    public final int kind;
    public final int flags;
    public final Object extra;

    public LinkArgs(int kind, int flags, Object extra) {
        this.kind = kind;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return null;
    }
}
