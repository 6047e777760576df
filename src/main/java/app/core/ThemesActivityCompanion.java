/*
 * Starts ThemesActivity when the registered ThemeStore has at least one theme file, and
 * NoThemesActivity otherwise. The category's enum name is passed as the "category" extra.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import dralalio.launcher.themes.NoThemesActivity;
import dralalio.launcher.themes.ThemesActivity;

/** The companion of dralalio.launcher.themes.ThemesActivity. */
public class ThemesActivityCompanion {
    /** Opens the themes screen at a category, from the view that was clicked; with no theme stored yet, the no-themes screen. */
    public void open(View view, ThemeCategory category) {
        Context context = view.getContext();
        // The root scope's ThemeProvider must be a ThemeStore, or this cast throws
        // ClassCastException.
        ThemeStore store = (ThemeStore) ServiceLocator.getInstance().scopeRegistry.rootScope.get(ThemeProvider.class);
        Class<?> screen = store.hasThemes() ? ThemesActivity.class : NoThemesActivity.class;
        context.startActivity(new Intent(context, screen).putExtra("category", category.name()));
    }
}
