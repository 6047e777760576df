package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import java.nio.ByteBuffer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Theme attribute look-ups. The (context, attr, typedValue, mask) shape is a Kotlin default-argument call. */
public class AttrResolver {
    /** Which parser a subclass is; 0 for the static helpers' callers. */
    public final int kind;

    public AttrResolver() {
        this(0);
    }

    /** The base of the sample parsers (SampleParser is kind 15). */
    public AttrResolver(int kind) {
        this.kind = kind;
    }

    /** Parses one metadata sample, read from the start of the buffer; a parser kind overrides it. */
    public EntryList parseSample(RecyclerItem item, ByteBuffer buffer) {
        throw new UnsupportedOperationException("AttrResolver kind " + kind + " parses no samples");
    }

    /** The colour a theme attribute points at: a colour resource, or the attribute's own value. */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int mask) {
        TypedValue value = typedValue != null ? typedValue : new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, null, 0);
    }

    public static int resolve(Context context, int attr, TypedValue typedValue, int mask) {
        return resolveColor(context, attr, typedValue, mask);
    }

    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int mask) {
        return resolveColor(context, attr, typedValue, mask);
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void reportMissingFields(int seenFields, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenFields, goldenMask, descriptor);
    }
}
