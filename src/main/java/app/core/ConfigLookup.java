package app.core;

import kotlin.jvm.functions.Function1;

/** Small functions; kind selects one. 19: a byte as two lower-case hex digits. */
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
            case 19:
                return String.format("%02x", (Byte) value);
            default:
                throw new IllegalStateException("ConfigLookup kind " + kind);
        }
    }
}
