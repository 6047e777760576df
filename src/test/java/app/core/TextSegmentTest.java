/*
 * Checks that a TextSegment keeps the text it was built from but leaves that text out of toString.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class TextSegmentTest {

    @Test
    public void keepsItsTextButNeverShowsIt() {
        TextSegment segment = new TextSegment(new StringBuilder("10:45"), 0, 5, null, null);
        assertEquals("10:45", segment.text);
        assertFalse(segment.toString().contains("10:45"));
    }
}
