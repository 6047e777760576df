/*
 * Implements TextSettings only by holding the PreviewSource it is given; it adds no methods.
 */
package dralalio.launcher.text;

import app.core.PreviewSource;
import app.core.TextSettings;

/** The text settings with the font's colours, as the home preview reads them. */
public final class TextConfig implements TextSettings {
    public final PreviewSource fontConfig;

    public TextConfig(PreviewSource fontConfig) {
        this.fontConfig = fontConfig;
    }
}
