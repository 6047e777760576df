package app.core;

import android.content.Context;
import android.util.TypedValue;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public class TypeCodec {
    public final Class type;

    public TypeCodec(Class type) {
        this.type = type;
    }

    public static void throwMissingField(int seenFields, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenFields, goldenMask, descriptor);
    }

    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int mask) {
        return AttrResolver.resolveColor(context, attr, typedValue, mask);
    }
}
