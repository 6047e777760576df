/*
 * Holds the attribute array used to read the clock's XML attributes; the private constructor keeps
 * the class from being instantiated.
 */
package app.core;

import dralalio.launcher.R;

/** The minimalist clock's attributes: background size, inner vertical padding, inner size, colour. */
public final class ClockStyleable {
    public static final int[] ATTRS = R.styleable.MinimalistTextClockView;

    private ClockStyleable() {
    }
}
