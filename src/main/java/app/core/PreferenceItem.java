/*
 * An immutable key and title pair that serves both as an ActionContext and as a SettingsRow.
 */
package app.core;

/** A settings row: its key and title. */
public class PreferenceItem implements ActionContext, SettingsRow {
    public final String key;
    public final CharSequence title;

    public PreferenceItem(String key, CharSequence title) {
        this.key = key;
        this.title = title;
    }
}
