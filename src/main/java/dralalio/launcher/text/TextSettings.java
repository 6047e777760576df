/*
 * Extends Logger and adds only the Typography passed in, which is kept unchanged for readers.
 */
package dralalio.launcher.text;

import app.core.Logger;
import app.core.Typography;

/** The launcher's typography as the section scrollbar draws its labels with it. */
public class TextSettings extends Logger {
    public final Typography typography;

    public TextSettings(Typography typography) {
        this.typography = typography;
    }
}
