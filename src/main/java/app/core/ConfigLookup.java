/*
 * A function whose kind, fixed at construction, picks the case that invoke runs; target is stored,
 * but no case reads it.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Small functions; kind selects one. 8: the stored shortcuts, as rows, read on the SqlDatabase it
 * is given; 6: the default style's configuration, which keeps every value as built; 19: a byte as two lower-case hex digits; 21: the click of a
 * "learn more" link inside a sheet tile's text, which does nothing itself because the tile's own
 * click carries the action.
 */
public final class ConfigLookup implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ConfigLookup(int kind) {
        this(null, kind);
    }

    public ConfigLookup(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 6:
                return kotlin.Unit.INSTANCE;
            case 8:
                // value must be a SqlDatabase; the rows come back in ascending id order.
                return ((SqlDatabase) value).rows("SELECT * FROM Shortcut ORDER BY id");
            case 19:
                // value must be a Byte, and negatives print in unsigned form: 10 gives 0a, and -1
                // gives ff.
                return String.format("%02x", (Byte) value);
            case 21:
                return kotlin.Unit.INSTANCE;
            default:
                // Any kind without a case throws when it is invoked, not at construction.
                throw new IllegalStateException("ConfigLookup kind " + kind);
        }
    }
}
