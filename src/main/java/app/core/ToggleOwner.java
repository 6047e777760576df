/*
 * Keeps the weather screen's collaborators in public fields, most of them typed Object, and casts
 * them where they are used. setEnabled needs settings to hold a PreferenceHolder, and refresh
 * hands dialogs and a mode-0 WeatherDialogAction to SignInUtils.fetchValue. parseCoordinate is
 * static and reads no owner state.
 */
package app.core;

import java.text.NumberFormat;
import java.text.ParsePosition;

/** The weather settings: what the weather dialogs read, and where they are shown. */
public class ToggleOwner {
    /** Finds the places the weather location is set to. */
    public GeoLookup provider;
    /** The toggle's current state. */
    public ToggleState state = new MutableToggleState();

    /** The weather preferences (a PreferenceHolder). */
    public Object settings;
    /** The licence the weather's Pro gate reads (a PreferenceStore3). */
    public Object enabledState;
    /** The Pro offer shown without Pro (a ProState). */
    public Object scope;
    /** The switch row that shows the weather state. */
    public SwitchPreference switchPreference;
    /** The coordinates entered for a fixed weather location. */
    public final IconPackSettings coordinates = new IconPackSettings();
    /** Where the weather dialogs are shown (a DialogController). */
    public Object dialogs;

    public void setEnabled(boolean enabled) {
        // A null settings, or one that is not a PreferenceHolder, throws here before anything is
        // stored.
        SignInUtils.putBooleanPref(((PreferenceHolder) settings).prefs, "dralalio.launcher.key.WEATHER_ENABLED", enabled);
    }

    /** Shows the weather settings as they now are. */
    public void refresh() {
        SignInUtils.fetchValue(dialogs, new WeatherDialogAction(this, 0));
    }

    /** The number the whole text spells in the given format, or null when any of it is not part of a number. */
    public static Float parseCoordinate(ToggleOwner owner, NumberFormat format, String text) {
        // After parsing, the position's index points just past the last character used, which is
        // what the whole-text check below compares.
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(text.trim(), position);
        // Both checks are needed, because parse stops at the first character it cannot use instead
        // of failing. For example, '12.5x' gives 12.5 with the index at 4 of 5 and is rejected,
        // '12.5' reaches 4 of 4 and is kept, and blank text gives no number at all.
        if (number == null || position.getIndex() != text.trim().length()) {
            return null;
        }
        return number.floatValue();
    }
}
