/*
 * Checks which TextStyleData fields take part in hashCode. style() builds the same base on every
 * call; each test changes fields on a fresh copy and compares its hash with a new base.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class TextStyleDataTest {

    private static TextStyleData style() {
        TextStyleData data = new TextStyleData();
        data.fontFamily = "sans";
        data.text = "12:00";
        data.gravity = 17;
        data.textSize = 24f;
        data.textColor = 0xFFFFFFFF;
        return data;
    }

    @Test
    public void equalStylesHashAlike() {
        assertEquals(style().hashCode(), style().hashCode());
    }

    @Test
    public void leftOutFieldsDoNotChangeTheHash() {
        // bold, maxLines, lineSpacing and shadowRadius do not take part in the hash, so styles
        // that differ only in these hash alike.
        TextStyleData other = style();
        other.bold = true;
        other.maxLines = 3;
        other.lineSpacing = 2f;
        other.shadowRadius = 4f;
        assertEquals(style().hashCode(), other.hashCode());
    }

    @Test
    public void hashedFieldsChangeIt() {
        TextStyleData other = style();
        // Text and gravity both take part in the hash, each changing it on its own.
        other.text = "Monday";
        assertNotEquals(style().hashCode(), other.hashCode());
        other = style();
        other.gravity = 3;
        assertNotEquals(style().hashCode(), other.hashCode());
    }
}
