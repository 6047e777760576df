/*
 * Holds a Class and four static forwarders. One raises kotlinx.serialization's missing-field
 * exception, one resolves a theme attribute to a colour, one prints a char, and one runs a block
 * with the Printer as its argument.
 */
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

    /**
     * The call always throws; it reports the fields set in goldenMask but not in seenFields.
     */
    public static void throwMissingField(int seenFields, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenFields, goldenMask, descriptor);
    }

    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int mask) {
        return AttrResolver.resolveColor(context, attr, typedValue, mask);
    }

    public static void writeChar(Printer printer, char c) {
        printer.print(c);
    }

    /** Runs the block on the printer, as Kotlin's receiver lambdas do. */
    public static void writeWith(Printer printer, kotlin.jvm.functions.Function1 block) {
        block.invoke(printer);
    }
}
