/*
 * Turns the class named in a @JsonAdapter annotation into a TypeAdapter. The class is built
 * through the constructor lookup. It is then used directly, or, if it is a factory, asked for the
 * annotated type.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

/** The adapter a @JsonAdapter annotation names: a TypeAdapter, or a factory asked for the type. */
public final class AnnotationAdapters {
    public final ConstructorLookup constructors;

    public AnnotationAdapters(ConstructorLookup constructors) {
        this.constructors = constructors;
    }

    public static TypeAdapter getAnnotatedAdapter(ConstructorLookup constructors, Gson gson, TypeToken type, JsonAdapter annotation) {
        Object named = constructors.get(TypeToken.get(annotation.value())).construct();
        TypeAdapter adapter;
        if (named instanceof TypeAdapter) {
            adapter = (TypeAdapter) named;
        } else if (named instanceof TypeAdapterFactory) {
            adapter = ((TypeAdapterFactory) named).create(gson, type);
        } else {
            throw new IllegalArgumentException("@JsonAdapter value must be a TypeAdapter or TypeAdapterFactory: " + named.getClass().getName());
        }
        // A factory may return null for a type it does not handle, and that null is returned as
        // is. The nullSafe wrapper applies only to a real adapter, and only when the annotation
        // asks for it.
        return adapter != null && annotation.nullSafe() ? adapter.nullSafe() : adapter;
    }
}
