package app.core;

import com.google.gson.ExclusionStrategy;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.util.List;

/** Which classes and fields a reflective adapter leaves out, per direction. */
public final class Excluder {
    public final List<ExclusionStrategy> serializationStrategies;
    public final List<ExclusionStrategy> deserializationStrategies;
    public boolean serialization;

    public Excluder(List<ExclusionStrategy> serializationStrategies, List<ExclusionStrategy> deserializationStrategies) {
        this.serializationStrategies = serializationStrategies;
        this.deserializationStrategies = deserializationStrategies;
    }

    /** Gson's rule: anonymous and non-static local classes are never bound. */
    public static boolean excludesClass(Class<?> type) {
        return ReflectionHelper.isAnonymousOrNonStaticLocal(type);
    }

    public void setSerialization(boolean serialization) {
        this.serialization = serialization;
    }
}
