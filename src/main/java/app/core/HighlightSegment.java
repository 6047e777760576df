/*
 * A TextSegment adding no state; its text passes straight to TextSegment's constructor.
 */
package app.core;

import dralalio.launcher.ataglance.clock.TextSegment;

/** A clock text segment drawn with a highlight behind it. */
public final class HighlightSegment extends TextSegment {
    public HighlightSegment(String text) {
        super(text);
    }
}
