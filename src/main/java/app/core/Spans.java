/*
 * Factory for a monospace font span.
 */
package app.core;

import android.text.style.TypefaceSpan;

/** Text spans. */
public final class Spans {
    public static TypefaceSpan monospace() {
        // Each call returns a new span, so callers never share one span between texts.
        return new TypefaceSpan("monospace");
    }
}
