/*
 * Gson TypeAdapterFactory that builds an adapter from an object's declared fields. create walks
 * the class and then each superclass up to Object. It keeps each field that includeField accepts
 * for serializing or deserializing, resolves the field's generic type, and binds it under its JSON
 * names with either an annotated adapter or one from Gson. The resulting name map and a
 * constructor go to BoundFieldsAdapter. includeField also switches the shared excluder's mode as a
 * side effect.
 */
package app.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveAdapterFactory implements TypeAdapterFactory {
    public final ConstructorLookup constructorFactory;
    public final FieldNamingStrategy fieldNamingPolicy;
    public final Excluder excluder;
    public final AnnotationAdapters annotationAdapterFactory;
    public final AccessorType accessor = AccessorType.DEFAULT;

    public ReflectiveAdapterFactory(ConstructorLookup constructorConstructor, Excluder excluder, AnnotationAdapters annotationAdapterFactory) {
        this.constructorFactory = constructorConstructor;
        // The naming policy is fixed to IDENTITY; create takes JSON names directly from the field
        // name or from SerializedName.
        this.fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        this.excluder = excluder;
        this.annotationAdapterFactory = annotationAdapterFactory;
    }

    @Override
    public TypeAdapter create(Gson reflectiveHelper, TypeToken type) {
        Class<?> raw = type.getRawType();
        // Primitive types fail this check, so null is returned and Gson moves on to its other
        // factories.
        if (!Object.class.isAssignableFrom(raw)) return null;

        ObjectCreator ctor = constructorFactory.get(type);
        // Insertion order follows the walk: the subclass's declared fields come first, then each
        // superclass's.
        Map<String, BoundField> boundFields = new LinkedHashMap<>();

        // An interface gets an adapter with an empty field map.
        if (!raw.isInterface()) {
            Class<?> walkType = raw;
            Type originalType = type.getType();
            // Object's own fields are never visited; for B extends A, B's fields are bound first,
            // then A's.
            while (walkType != Object.class) {
                Field[] declaredFields = walkType.getDeclaredFields();
                for (Field field : declaredFields) {
                    boolean serialize = includeField(field, true);
                    boolean deserialize = includeField(field, false);
                    if (serialize || deserialize) {
                        accessor.makeAccessible(field);
                        // Type variables resolve against the current level's type, so a field of
                        // type T in Box<String> resolves to String.
                        Type fieldType = TypeResolver.resolve(type.getType(), walkType, field.getGenericType(), new HashMap<>());

                        List<String> fieldNames;
                        SerializedName sn = field.getAnnotation(SerializedName.class);
                        if (sn == null) {
                            fieldNames = Collections.singletonList(field.getName());
                        } else {
                            String primary = sn.value();
                            String[] alternates = sn.alternate();
                            // For example, value "id" with alternate {"uid"} yields the name list
                            // ["id", "uid"].
                            if (alternates.length == 0) {
                                fieldNames = Collections.singletonList(primary);
                            } else {
                                fieldNames = new ArrayList<>(1 + alternates.length);
                                ((ArrayList<String>) fieldNames).add(primary);
                                for (String alt : alternates) ((ArrayList<String>) fieldNames).add(alt);
                            }
                        }

                        BoundField boundField = null;
                        int count = fieldNames.size();
                        for (int i = 0; i < count; ++i) {
                            String fieldName = fieldNames.get(i);
                            // alternate names are only used for deserialization
                            boolean primaryBool = serialize && i == 0;
                            TypeToken fieldToken = TypeToken.get(fieldType);
                            Class<?> fieldRawType = fieldToken.getRawType();
                            boolean primitiveFlag = fieldRawType != null && fieldRawType.isPrimitive();

                            JsonAdapter adapterAnn = field.getAnnotation(JsonAdapter.class);
                            TypeAdapter<?> adapter = null;
                            // An adapter from the JsonAdapter annotation takes precedence;
                            // hasAdapterAnn records whether one was used.
                            if (adapterAnn != null) {
                                adapter = AnnotationAdapters.getAnnotatedAdapter(constructorFactory, reflectiveHelper, fieldToken, adapterAnn);
                            }

                            boolean hasAdapterAnn = adapter != null;
                            if (adapter == null) {
                                adapter = reflectiveHelper.getAdapter(fieldToken);
                            }

                            BoundField newField = new BoundField(fieldName, primaryBool, deserialize, field, hasAdapterAnn, adapter, reflectiveHelper, fieldToken, primitiveFlag);
                            // put still overwrites on a clash, but the first displaced entry is
                            // kept so that the clash can be reported.
                            BoundField previous = boundFields.put(fieldName, newField);
                            if (boundField == null) {
                                boundField = previous;
                            }
                        }

                        // A clash occurs when two fields share a name, such as "id" declared in
                        // both a subclass and its superclass, or when an alternate equals another
                        // field's name.
                        if (boundField != null) {
                            throw new IllegalArgumentException(originalType + " declares multiple JSON fields named " + boundField.name);
                        }
                    }
                }
                // The superclass is resolved against the current type, so its type arguments carry
                // into the next level's fields.
                type = TypeToken.get(TypeResolver.resolve(type.getType(), walkType, walkType.getGenericSuperclass(), new HashMap<>()));
                walkType = type.getRawType();
            }
        }
        return new BoundFieldsAdapter(ctor, boundFields);
    }

    public final boolean includeField(Field field, boolean serialize) {
        Class<?> fieldClass = field.getType();
        if (Excluder.excludesClass(fieldClass)) return false;
        // The mode is stored on the shared excluder, so each call overwrites the value left by the
        // previous call.
        excluder.setSerialization(serialize);
        int mods = field.getModifiers();
        // Static and transient fields are never bound, whatever their type.
        if ((mods & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) return false;
        if (field.isSynthetic()) return false;
        if (Excluder.excludesClass(field.getType())) return false;

        List<?> list = serialize ? excluder.serializationStrategies : excluder.deserializationStrategies;
        if (!list.isEmpty()) {
            Iterator<?> it = list.iterator();
            if (it.hasNext()) throw AppHelpersKt.failOnNextElement(it);
        }
        return true;
    }
}
