package app.core;

import java.text.NumberFormat;
import java.text.ParsePosition;

public class ToggleOwner {
    /** The toggle's current state. */
    public ToggleState state = new MutableToggleState();


    /** The number the whole text spells in the given format, or null when any of it is not part of a number. */
    public static Float parseCoordinate(ToggleOwner owner, NumberFormat format, String text) {
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(text.trim(), position);
        if (number == null || position.getIndex() != text.trim().length()) {
            return null;
        }
        return number.floatValue();
    }
}
