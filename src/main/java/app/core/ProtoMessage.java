/*
 * Defines a message type with two boolean fields and an int field. It registers a shared default
 * instance when the class loads and answers dynamicMethod requests by integer code.
 */
package app.core;

public final class ProtoMessage extends ProtoBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private boolean firstFlag;
    private boolean secondFlag;
    private int flags;

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        ProtoBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // After subtracting one, the codes map as follows: 1 returns byte 1, 3 returns schema
        // info, 4 a new instance, 5 a wrapper of the default instance, and 6 the default instance
        // itself. Any other code returns null.
        int i1 = i - 1;
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
                }
                return new ProtoMessage();
            }
            return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
