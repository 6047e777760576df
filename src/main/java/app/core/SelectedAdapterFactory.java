/*
 * Implements a Gson TypeAdapterFactory that hands back one fixed adapter for a selected set of
 * types. Which types match is set by kind: 0 selects Number, and any other value selects Calendar
 * and GregorianCalendar.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SelectedAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final int kind;

    public SelectedAdapterFactory(TypeAdapter jsonAdapter, int i) {
        this.kind = i;
        this.adapter = jsonAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gsonContext, TypeToken typeToken) {
        boolean z;
        // Raw types are compared with ==, so subclasses do not match; under kind 0, Integer does
        // not match Number and gets null.
        switch (this.kind) {
            case 0:
                if (typeToken.getRawType() == Number.class) {
                    return this.adapter;
                }
                break;
            default:
                Class rawType = typeToken.getRawType();
                z = rawType == Calendar.class;
                if (!z && rawType != GregorianCalendar.class) {
                    return null;
                }
                return this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        // Only kind 1 has a descriptive string; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + this.adapter + "]";
            default:
                return super.toString();
        }
    }
}
