/*
 * Holds a settings row's title, readable both as a RowModel and as a SettingsRow.
 */
package app.core;

/** A settings list row: its title. */
public class RowItem implements RowModel, SettingsRow {
    public final CharSequence title;

    public RowItem(CharSequence title) {
        this.title = title;
    }
}
