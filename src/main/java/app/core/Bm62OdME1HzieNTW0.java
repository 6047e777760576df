package app.core;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** kotlinx-serialization's enum serializer whose constants have their own serial names. */
public final class Bm62OdME1HzieNTW0 {
    private Bm62OdME1HzieNTW0() {
    }

    public static <T extends Enum<T>> KSerializer<T> NOwLXAAds6gS30J7hN4B(String serialName, T[] values, String[] names,
            Annotation[][] annotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations);
    }
}
