/*
 * Serializes one reflected field with Gson: write emits the JSON name and the field's value
 * through its adapter, and read fills the field from the next value. The serialized and
 * deserialized flags are left for the caller to check.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

/** One field bound to a JSON name, written and read through its adapter. */
public final class BoundField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;
    public final Field field;
    public final boolean annotatedAdapter;
    public final TypeAdapter adapter;
    public final Gson gson;
    public final TypeToken type;
    public final boolean primitive;

    public BoundField(String name, boolean serialized, boolean deserialized, Field field, boolean annotatedAdapter,
            TypeAdapter adapter, Gson gson, TypeToken type, boolean primitive) {
        this.name = name;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.field = field;
        this.annotatedAdapter = annotatedAdapter;
        this.adapter = adapter;
        this.gson = gson;
        this.type = type;
        this.primitive = primitive;
    }

    public void write(JsonWriter out, Object owner) throws IOException, IllegalAccessException {
        out.name(name);
        // field.get needs the field to be accessible, or IllegalAccessException reaches the
        // caller.
        adapter.write(out, field.get(owner));
    }

    /** A JSON null leaves a primitive field at its default. */
    public void read(JsonReader in, Object owner) throws IOException, IllegalAccessException {
        Object value = adapter.read(in);
        // Field.set with null on a primitive field throws IllegalArgumentException, so null is
        // skipped there; for example, "count": null leaves an int count as constructed.
        if (value != null || !primitive) {
            field.set(owner, value);
        }
    }
}
