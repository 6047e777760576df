/*
 * IntProgression moves last to the final reachable value: (0, 9, 2) yields 0, 2, 4, 6, 8.
 */
package app.core;

import kotlin.ranges.IntProgression;

/** An index range of a text, first to last inclusive, with a step. */
public class MatchResult extends IntProgression {
    public MatchResult(int first, int last, int step) {
        super(first, last, step);
    }
}
