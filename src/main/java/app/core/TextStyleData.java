/*
 * Mutable holder of text styling values whose hash mixes font family, text, letter spacing,
 * gravity, flags, text size and color.
 */
package app.core;

import android.graphics.PointF;

public final class TextStyleData {

    public String fontFamily;
    public String text;
    public float letterSpacing;
    public int gravity;
    public int flags;
    public float textSize;
    public int textColor;
    public PointF shadowOffset;
    public float shadowRadius;
    public int maxLines;
    public boolean bold;
    public PointF position;
    public float lineSpacing;

    @Override
    public int hashCode() {
        // A null fontFamily throws NullPointerException. Shadow, position, line, boldness and
        // max-lines fields leave the hash unchanged.
        int hash = fontFamily.hashCode() * 31;
        hash = (int) (HashSupport.combineHash(text, hash, 31) + letterSpacing) * 31;
        hash = HashMath.combineInt(gravity, hash, 31) + flags;
        long bits = Float.floatToRawIntBits(textSize);
        return (hash * 31 + (int) (bits ^ bits >>> 32)) * 31 + textColor;
    }
}
