/*
 * Holds a theme being edited as seven fields and builds changed copies through a bit mask. Each
 * field has its own bit, and the seven bits together form 0x7F.
 */
package app.core;

/** A theme being edited; copy replaces the fields whose mask bit (1 << position) is clear. */
public final class ThemeConfiguration {
    public final String name;
    public final IconConfiguration icons;
    public final FontConfiguration font;
    public final ThemeColor color;
    public final TextColorStrategy textColor;
    public final AtAGlanceConfiguration atAGlance;
    public final float cornerRadius;

    public ThemeConfiguration(String name, IconConfiguration icons, FontConfiguration font, ThemeColor color,
            TextColorStrategy textColor, AtAGlanceConfiguration atAGlance, float cornerRadius) {
        this.name = name;
        this.icons = icons;
        this.font = font;
        this.color = color;
        this.textColor = textColor;
        this.atAGlance = atAGlance;
        this.cornerRadius = cornerRadius;
    }

    public static ThemeConfiguration copy(ThemeConfiguration c, String name, IconConfiguration icons,
            FontConfiguration font, ThemeColor color, TextColorStrategy textColor, AtAGlanceConfiguration atAGlance,
            float cornerRadius, int mask) {
        // A set bit keeps c's field and a clear bit takes the argument. Mask 0x7E replaces only
        // the name, mask 0 takes every argument, and 0x7F gives a copy equal to c.
        return new ThemeConfiguration((mask & 0x1) != 0 ? c.name : name, (mask & 0x2) != 0 ? c.icons : icons,
                (mask & 0x4) != 0 ? c.font : font, (mask & 0x8) != 0 ? c.color : color,
                (mask & 0x10) != 0 ? c.textColor : textColor, (mask & 0x20) != 0 ? c.atAGlance : atAGlance,
                (mask & 0x40) != 0 ? c.cornerRadius : cornerRadius);
    }
}
