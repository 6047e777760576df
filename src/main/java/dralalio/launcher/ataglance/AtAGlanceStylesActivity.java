/*
 * Fills a list with one row per at-a-glance style. Each row is painted in one wallpaper color and
 * shows a running clock. The color comes from the index the launching intent carries, and the text
 * is black or white depending on that color's lightness. Tapping a row passes the row view and its
 * style to chooseAtAGlanceStyle.
 */
package dralalio.launcher.ataglance;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.core.ActivityRef;
import app.core.AtAGlanceStyles;
import app.core.ColorContrast;
import app.core.LauncherMenu;
import app.core.ThemePreviewsKt;
import dralalio.launcher.R;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.ui.HomeActivity;

/**
 * The at-a-glance styles screen, opened from the launcher menu with the selected palette's color family: each style
 * drawn as the home clock draws it, on the palette's color; a tap applies it to the selected theme.
 */
public final class AtAGlanceStylesActivity extends ActivityRef {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_a_glance_styles);
        ViewGroup list = findViewById(R.id.at_a_glance_styles_list);
        int[] colors = LauncherMenu.wallpaperColors(this);
        // The wallpaper may report fewer colors now than when the menu's palette was picked.
        int color = colors[Math.min(getIntent().getIntExtra("arg_material_you_fallback_color_family", 0), colors.length - 1)];
        int text = ColorContrast.forColor(color).isLight() ? Color.BLACK : Color.WHITE;
        for (String style : AtAGlanceStyles.ALL) {
            // The row is inflated without attaching so the list's layout params apply, then added
            // below. Each row's listener captures its own style.
            View row = getLayoutInflater().inflate(R.layout.at_a_glance_style, list, false);
            row.setBackgroundColor(color);
            MinimalistTextClockView clock = row.findViewById(R.id.at_a_glance_style_clock);
            clock.setTextColors(text, text);
            HomeActivity.showTime(this, clock);
            row.setOnClickListener(v -> ThemePreviewsKt.chooseAtAGlanceStyle(this, v, style));
            list.addView(row);
        }
    }
}
