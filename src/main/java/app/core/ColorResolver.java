/*
 * Mixes a function adapter with static helpers for colours, styles, serial descriptors and preview
 * labels. As an adapter it keeps only the plain function and calls it directly, so it never
 * suspends.
 */
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Colour and style helpers; an instance is the suspend function reference LinkActionItem builds
 * (arity, receiver, owner, name, signature, flags) over a plain function, which it calls.
 */
public final class ColorResolver implements Function2 {
    public final kotlin.jvm.functions.Function1<Object, Object> function;

    public ColorResolver(int arity, kotlin.jvm.functions.Function1<Object, Object> function, Class owner, String name, String signature, int flags, int receiverFlags, int adaptedFlags) {
        // Only function is kept; the arity, owner, name, signature and flags are not stored.
        this.function = function;
    }

    @Override
    public Object invoke(Object argument, Object continuation) {
        // The continuation is ignored, and the function's result is returned straight away.
        return function.invoke(argument);
    }

    public static int resolveColor(Context context, int colorRes) {
        // Resolves against the context's theme; an unknown resource id throws
        // Resources.NotFoundException.
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        // Performs the same lookup as resolveColor.
        return ContextCompat.getColor(context, colorRes);
    }

    /** Builds a style and hands it to the block that configures it. */
    public static StyleValue resolve(kotlin.jvm.functions.Function1<Object, Object> configure) {
        StyleValue style = new StyleValue();
        // The block's return value is discarded; only its changes to the style count.
        configure.invoke(style);
        return style;
    }

    /** A descriptor's type-parameter descriptors, which only plugin-generated ones have. */
    public static SerialDescriptor[] typeParams(SerialDescriptor descriptor) {
        return descriptor instanceof PluginGeneratedSerialDescriptor
                ? ((PluginGeneratedSerialDescriptor) descriptor).getTypeParameterDescriptors$kotlinx_serialization_core()
                : new SerialDescriptor[0];
    }

    /** Gives a preview label the scheme's text colour and shadow. */
    public static void apply(android.widget.TextView label, ColorScheme scheme) {
        label.setTextColor(scheme.textColor);
        // Uses a shadow radius of 2 and a 1-pixel downward offset, with no horizontal shift.
        label.setShadowLayer(2f, 0f, 1f, scheme.shadowColor);
    }
}
