/*
 * Builds an InlineIconSpan from a drawable resource, passing 1.2f and false to it unchanged.
 */
package app.core;

import android.content.Context;

/** An inline icon span of a drawable, drawn in the text's own size and colours. */
public final class IconSpanFactory {
    public static InlineIconSpan createIconSpan(Context context, int drawableRes) {
        // An unknown resource id makes getDrawable throw Resources.NotFoundException.
        return new InlineIconSpan(context.getDrawable(drawableRes), 1.2f, false);
    }
}
