/*
 * A Gson TypeAdapter that maps an object to a JSON object through a map from names to BoundFields,
 * and uses an ObjectCreator to make instances when reading. Failures of reflection access are
 * rethrown as unchecked JsonIOException.
 */
package app.core;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Writes an object as its bound fields and reads one back into a new instance; unknown names are skipped. */
public final class BoundFieldsAdapter extends TypeAdapter<Object> {
    public final ObjectCreator creator;
    public final Map<String, BoundField> boundFields;

    public BoundFieldsAdapter(ObjectCreator creator, Map<String, BoundField> boundFields) {
        this.creator = creator;
        this.boundFields = boundFields;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        try {
            // Fields are written in the map's iteration order, and unserialized ones are left out.
            for (BoundField field : boundFields.values()) {
                if (field.serialized) {
                    field.write(out, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new JsonIOException(e);
        }
        out.endObject();
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it.
            in.nextNull();
            return null;
        }
        // The instance is made before reading, so fields absent from the JSON keep the values
        // construct gave them.
        Object instance = creator.construct();
        in.beginObject();
        try {
            while (in.hasNext()) {
                BoundField field = boundFields.get(in.nextName());
                if (field == null || !field.deserialized) {
                    // Skipping keeps the reader in step; for example, {"a":1,"x":[2]} with only
                    // "a" bound sets a and skips the array.
                    in.skipValue();
                } else {
                    // A repeated name is read again, so its last value wins.
                    field.read(in, instance);
                }
            }
        } catch (IllegalAccessException e) {
            throw new JsonIOException(e);
        }
        in.endObject();
        return instance;
    }
}
