/*
 * Copies the resource text into a SpannableStringBuilder, then replaces each numbered placeholder
 * in turn with the matching argument's text.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/** Fills a string resource's %1$s, %2$s, ... placeholders with texts, keeping their spans. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static CharSequence format(Context context, int resId, FormatArgs... args) {
        SpannableStringBuilder result = new SpannableStringBuilder(context.getText(resId));
        for (int i = 0; i < args.length; i++) {
            String placeholder = "%" + (i + 1) + "$s";
            // The search runs on the text as already edited, so offsets stay right after earlier
            // replacements changed its length. Only the first occurrence is filled: "%1$s of %2$s"
            // with A and B gives "A of B".
            int at = result.toString().indexOf(placeholder);
            if (at >= 0) {
                result.replace(at, at + placeholder.length(), args[i].text);
            }
        }
        return result;
    }
}
