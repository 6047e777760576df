/*
 * No instance can exist, since the only constructor is private; only the static Companion object
 * is reachable.
 */
package dralalio.launcher.theming.sharing;

/** The system icon pack of a shared theme (SystemIconPackSource); its companion holds nothing. */
public final class SharedTheme$IconPack$System {
    public static final Object Companion = new Object();

    private SharedTheme$IconPack$System() {
    }
}
