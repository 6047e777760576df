/*
 * Tells the two forms of the saved icon-pack value apart by their first character.
 */
package app.core;

/** The saved icon pack is an external pack's package name or a built-in Anycons config (a JSON object). */
public final class IconPackKeys {
    private IconPackKeys() {
    }

    public static boolean isAnyconsConfig(String savedIconPack) {
        // Package names cannot start with an opening brace, so this never mistakes one for a
        // config; an empty value gives false.
        return savedIconPack.startsWith("{");
    }
}
