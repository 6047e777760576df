package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.DateTimeFormatBuilderKt;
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

    /** The context a preview is inflated with: the light or black launcher theme by mode; the colours reach the views through their holder. */
    public static android.view.ContextThemeWrapper createThemedContext(Context context, int[] colors, LayoutMode mode) {
        return new android.view.ContextThemeWrapper(context,
                mode == LayoutMode.DEFAULT ? dralalio.launcher.R.style.DefaultTheme : dralalio.launcher.R.style.DefaultTheme_Black);
    }

    public static boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void reportMissingFields(int seenFields, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenFields, goldenMask, descriptor);
    }

    /** kotlinx-datetime's char(c) on a format builder, which is chars of that one character. */
    public static void appendChar(ByteSink builder, char c) {
        builder.writeString(String.valueOf(c));
    }

    /** optional { step }: the part is left out when all its fields are zero. */
    public static void appendNested(ByteSink builder, Function1 step) {
        appendNamed(builder, "", step);
    }

    /** optional(ifZero) { step }: ifZero stands for the part when all its fields are zero. */
    public static void appendNamed(ByteSink builder, String ifZero, Function1 step) {
        Function1 part = builder.nested(step);
        builder.add(b -> DateTimeFormatBuilderKt.optional((DateTimeFormatBuilder) b, ifZero, part));
    }

    /** alternativeParsing(alternatives) { primary }: written as primary, parsed as any of them. */
    public static void append(ByteSink builder, Function1[] alternatives, Function1 primary) {
        Function1[] others = new Function1[alternatives.length];
        for (int i = 0; i < others.length; i++) {
            others[i] = builder.nested(alternatives[i]);
        }
        Function1 main = builder.nested(primary);
        builder.add(b -> DateTimeFormatBuilderKt.alternativeParsing((DateTimeFormatBuilder) b, others, main));
    }
}
