package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SelectedAdapterFactory implements AdapterFactory {
    public final JsonAdapter adapter;
    public final int kind;

    public SelectedAdapterFactory(JsonAdapter jsonAdapter, int i) {
        this.kind = i;
        this.adapter = jsonAdapter;
    }

    @Override
    public final JsonAdapter create(GsonContext gsonContext, TypeToken typeToken) {
        boolean z;
        switch (this.kind) {
            case 0:
                if (typeToken.getRawType() == Number.class) {
                    return (ValueAdapter) this.adapter;
                }
                break;
            default:
                Class rawType = typeToken.getRawType();
                z = rawType == Calendar.class;
                if (!z && rawType != GregorianCalendar.class) {
                    return null;
                }
                return (ValueAdapter) this.adapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((ValueAdapter) this.adapter) + "]";
            default:
                return super.toString();
        }
    }
}
