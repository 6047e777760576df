package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import dralalio.launcher.themes.ThemesActivity;

/** The companion of dralalio.launcher.themes.ThemesActivity. */
public class ThemesActivityCompanion {
    /** Opens the themes screen at a category, from the view that was clicked. */
    public void open(View view, ThemeCategory category) {
        Context context = view.getContext();
        context.startActivity(new Intent(context, ThemesActivity.class).putExtra("category", category.name()));
    }
}
