/*
 * An immutable pair of a title and item texts that SheetContent.populate reads. The list is stored
 * by reference, not copied.
 */
package app.core;

/** What fills a bottom sheet: its title and the texts of its items. */
public final class SheetSource {
    public final CharSequence title;
    public final java.util.List<CharSequence> items;

    public SheetSource(CharSequence title, java.util.List<CharSequence> items) {
        this.title = title;
        this.items = items;
    }
}
