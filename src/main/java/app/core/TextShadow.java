/*
 * Holds a shadow's four values and compares shadows by value, so two shadows with the same values
 * count as the same.
 */
package app.core;

import java.util.Objects;

/** A text shadow: colour, blur radius and offset; NONE draws none. */
public final class TextShadow {
    /**
     * All four values are zero: a fully transparent colour with no blur and no offset.
     */
    public static final TextShadow NONE = new TextShadow(0, 0f, 0f, 0f);

    public final int color;
    public final float radius;
    public final float dx;
    public final float dy;

    public TextShadow(int color, float radius, float dx, float dy) {
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextShadow)) {
            return false;
        }
        TextShadow shadow = (TextShadow) other;
        // Equal only when all four values match with ==, so a newly built all-zero shadow equals
        // NONE.
        return color == shadow.color && radius == shadow.radius && dx == shadow.dx && dy == shadow.dy;
    }

    @Override
    public int hashCode() {
        // Combines the same four values that equals compares.
        return Objects.hash(color, radius, dx, dy);
    }
}
