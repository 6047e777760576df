/*
 * Forwards to Gson's three-argument resolve, which replaces type variables in toResolve with the
 * arguments that context binds for contextRawType.
 */
package app.core;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Map;

/** Gson's type-variable resolution against a concrete type; Gson keeps its own visited map. */
public final class TypeResolver {
    private TypeResolver() {
    }

    public static Type resolve(Type context, Class<?> contextRawType, Type toResolve, Map visitedTypeVariables) {
        return $Gson$Types.resolve(context, contextRawType, toResolve);
    }
}
