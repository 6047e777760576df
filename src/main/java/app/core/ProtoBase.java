/*
 * Keeps a shared map from message class to default instance that is safe for concurrent
 * registration; registering a class twice keeps the later instance.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Base of the lite protobuf messages: each registers its default instance once. */
public abstract class ProtoBase {
    public static final ConcurrentHashMap<Class<?>, ProtoBase> defaultInstances = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoBase instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method);
}
