/*
 * Immutable style value that pairs a clock font with an extra scale factor. Equality and hashing
 * both use the font and the raw float, so two styles match only when both parts match.
 */
package app.core;

public final class BasicStyle extends StyleConfig {
    public final ClockFont clockFont;
    public final float extraClockScale;

    public BasicStyle(ClockFont clockFont, float extraClockScale) {
        this.clockFont = clockFont;
        this.extraClockScale = extraClockScale;
        StyleTypes.Companion.getClass();
    }

    @Override
    public final int hashCode() {
        // Float.floatToIntBits here agrees with Float.compare in equals: NaN matches NaN, but 0.0f
        // and -0.0f count as different, so equal styles always hash alike.
        return (this.clockFont.hashCode() * 31) + Float.floatToIntBits(this.extraClockScale);
    }

    @Override
    public final String toString() {
        return "BasicStyle(clockFont=" + this.clockFont + ", extraClockScale=" + this.extraClockScale + ")";
    }

    @Override
    public final int getType() {
        return 41;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicStyle)) {
            return false;
        }
        BasicStyle basicStyle = (BasicStyle) other;
        return StringUtils.areEqual(this.clockFont, basicStyle.clockFont) && Float.compare(this.extraClockScale, basicStyle.extraClockScale) == 0;
    }
}
