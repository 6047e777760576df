/*
 * Gives one shared segment list that is empty and unmodifiable, so adding to it throws
 * UnsupportedOperationException.
 */
package app.core;

import dralalio.launcher.ataglance.clock.TextSegment;

import java.util.Collections;
import java.util.List;

public final class TextSegments {
    public static final List<TextSegment> EMPTY = Collections.emptyList();

    private TextSegments() {
    }
}
