/*
 * Gives the system-icons pack value a single instance and a serializer. The private constructor
 * keeps INSTANCE the only value, so callers can compare against it by identity.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

/** A shared theme's icon pack when it is the system's own icons: one value, written as an empty object. */
public final class SystemIconPackSource {
    public static final SystemIconPackSource INSTANCE = new SystemIconPackSource();
    public static final Companion Companion = new Companion();

    private SystemIconPackSource() {
    }

    public static final class Companion {
        public KSerializer serializer() {
            // Each call builds a new ObjectSerializer under this serial name, and decoding it
            // always yields the same INSTANCE.
            return new ObjectSerializer<>("dralalio.launcher.theming.sharing.SharedTheme.IconPack.System", INSTANCE);
        }
    }
}
