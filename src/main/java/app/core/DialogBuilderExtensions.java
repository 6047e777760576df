/*
 * Adapts a context-to-drawable function into the three-argument icon form that tiles call.
 */
package app.core;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DialogBuilderExtensions {
    private DialogBuilderExtensions() {
    }

    /** A tile's leading icon drawn with the context of the image view it is shown in. */
    public static TripleFunction iconOf(Function1<Context, Object> drawable) {
        // The second argument must be a View; the drawable is made with that view's context.
        return (holder, view, unused) -> drawable.invoke(((View) view).getContext());
    }
}
