/*
 * A one-constant enum whose makeAccessible passes the field straight to Gson's ReflectionHelper.
 */
package app.core;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Field;

/** How a reflective adapter reaches private fields: Gson's ReflectionHelper. */
public enum AccessorType {
    DEFAULT;

    public void makeAccessible(Field field) {
        ReflectionHelper.makeAccessible(field);
    }
}
