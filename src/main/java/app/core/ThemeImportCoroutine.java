/*
 * A three-argument handler that uses only its second argument, which must be a View. It opens a
 * market URI built from that view's package name; importer and mode are stored as given.
 */
package app.core;

import android.view.View;

/** Mode 18: a theme needs a newer app, so this opens the app store page of the launcher. */
public final class ThemeImportCoroutine implements TripleFunction {
    public final ThemeImporter importer;
    public final int mode;

    public ThemeImportCoroutine(ThemeImporter importer, Object completion, int mode) {
        this.importer = importer;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        return StringAction.open((View) view, "market://details?id=" + ((View) view).getContext().getPackageName());
    }
}
