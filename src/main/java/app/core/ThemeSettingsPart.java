/*
 * A singleton kept in INSTANCE; the private constructor means no other instance exists.
 * Companion.serializer() builds a new kotlinx.serialization ObjectSerializer on each call, under
 * the serial name given there, and decoding through it always yields INSTANCE.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** A part of a theme's settings. No caller reads a member of it, so it holds none and is written as an empty object. */
public final class ThemeSettingsPart {
    public static final ThemeSettingsPart INSTANCE = new ThemeSettingsPart();
    public static final Companion Companion = new Companion();

    private ThemeSettingsPart() {
    }

    public static final class Companion {
        public KSerializer serializer() {
            return new ObjectSerializer<>("dralalio.launcher.themes.ThemeSettings.Part", INSTANCE);
        }
    }
}
