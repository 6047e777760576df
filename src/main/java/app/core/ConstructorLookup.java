/*
 * Adapts Gson's ConstructorConstructor to ObjectCreator: get looks up the type's ObjectConstructor
 * once and returns a creator bound to it.
 */
package app.core;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

/** Gson's ConstructorConstructor: how to make an instance of a type. */
public final class ConstructorLookup {
    public final ConstructorConstructor constructors;

    public ConstructorLookup(ConstructorConstructor constructors) {
        this.constructors = constructors;
    }

    public ObjectCreator get(TypeToken type) {
        ObjectConstructor constructor = constructors.get(type);
        // Each call of the returned creator runs construct again, so every call yields a new
        // instance of the type.
        return constructor::construct;
    }
}
