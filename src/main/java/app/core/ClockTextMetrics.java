/*
 * Measures clock text with an Android Paint. Call measureMaxDigitWidth first, since it fills the
 * bounds that baselineOffset reads.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Rect;

public final class ClockTextMetrics {
    public final Rect bounds = new Rect();
    public float maxDigitWidth;

    public static final MetricsFactory Companion = new MetricsFactory();

    public final int baselineOffset() {
        Rect rect = this.bounds;
        int height = rect.height();
        // Example: bounds with top -20 and bottom 4 give height 24, so 24 / 2 - 4 = 8.
        return height / 2 - rect.bottom;
    }

    public final void measureMaxDigitWidth(Paint paint) {
        // The bounds span all ten digits plus the colon, which is 11 characters.
        paint.getTextBounds("1234567890:", 0, 11, this.bounds);
        float[] mDigitWidths = new float[10];
        paint.getTextWidths("1234567890", mDigitWidths);
        float intrinsicWidth = mDigitWidths[0];
        // Keeps the widest single digit, so every digit can fit in one fixed-width slot.
        for (int i = 1; i < 10; i++) {
            intrinsicWidth = Math.max(intrinsicWidth, mDigitWidths[i]);
        }
        this.maxDigitWidth = intrinsicWidth;
    }

}
