/*
 * Cannot be instantiated, so the Companion placeholder object is the only thing that can be
 * reached.
 */
package dralalio.launcher.themes;

/** A theme as the theme store describes it; its payload is a ThemeDefinitionPayload. */
public final class ThemeDefinition {
    public static final Object Companion = new Object();

    private ThemeDefinition() {
    }
}
