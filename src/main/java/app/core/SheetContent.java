/*
 * Copies a sheet source into a dialog builder: the title first, then one message row per item in
 * list order. An empty list leaves only the title.
 */
package app.core;

/** Fills a bottom sheet from its source. */
public final class SheetContent {
    public static void populate(SheetSource source, DialogBuilder sheet) {
        sheet.setTitle(source.title, null);
        for (CharSequence item : source.items) {
            DialogBuilders.addMessageItem(sheet, item, false, 0);
        }
    }
}
